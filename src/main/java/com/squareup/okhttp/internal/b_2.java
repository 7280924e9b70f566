package com.squareup.okhttp.internal;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.internal.http.RouteException;
import com.squareup.okhttp.internal.http.p;
import com.squareup.okhttp.o;
import com.squareup.okhttp.s;
import com.squareup.okhttp.t;

import java.io.IOException;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

/**
 * Every method here is abstract, so callers need a concrete subclass instance to reach these
 * operations.
 */
public abstract class b_2 {
  public static final Logger a = Logger.getLogger(s.class.getName());

  /**
   * Public, mutable and initially null: it must be assigned before anything calls through it, or
   * the call throws NullPointerException.
   */
  public static b_2 b;

  public abstract void a(o.a_2 builder, String line);

  public abstract h b(s client);

  public abstract c_2 a(s client);
  
  public abstract e c(s client);

  public abstract void a(com.squareup.okhttp.h connection, Protocol protocol);

  public abstract void b(com.squareup.okhttp.h connection, com.squareup.okhttp.internal.http.h owner);

  public abstract void a(com.squareup.okhttp.j tlsConfiguration, SSLSocket socket,
      boolean isFallback);

  public abstract int b(com.squareup.okhttp.h connection);

  public abstract p a(
          com.squareup.okhttp.h connection, com.squareup.okhttp.internal.http.h httpStream) throws IOException;

  public abstract boolean a(com.squareup.okhttp.h connection);

  public abstract void a(com.squareup.okhttp.i pool, com.squareup.okhttp.h connection);

    public abstract boolean c(com.squareup.okhttp.h connection);

    public abstract void a(s client, com.squareup.okhttp.h plainConnection,
            com.squareup.okhttp.internal.http.h httpStream, t request) throws RouteException;
}
