package com.squareup.okhttp.internal;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.internal.http.RouteException;
import com.squareup.okhttp.internal.http.HttpStream;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

/**
 * Every method here is abstract, so callers need a concrete subclass instance to reach these
 * operations.
 */
public abstract class b_2 {
  public static final Logger a = Logger.getLogger(OkHttpClient.class.getName());

  /**
   * Public, mutable and initially null: it must be assigned before anything calls through it, or
   * the call throws NullPointerException.
   */
  public static b_2 b;

  public abstract void a(Headers.Builder builder, String line);

  public abstract InternalCache b(OkHttpClient client);

  public abstract RouteDatabase a(OkHttpClient client);
  
  public abstract com.squareup.okhttp.Dns c(OkHttpClient client);

  public abstract void a(com.squareup.okhttp.Connection connection, Protocol protocol);

  public abstract void b(com.squareup.okhttp.Connection connection, com.squareup.okhttp.internal.http.HttpEngine owner);

  public abstract void a(com.squareup.okhttp.ConnectionSpec tlsConfiguration, SSLSocket socket,
      boolean isFallback);

  public abstract int b(com.squareup.okhttp.Connection connection);

  public abstract HttpStream a(
          com.squareup.okhttp.Connection connection, com.squareup.okhttp.internal.http.HttpEngine httpStream) throws IOException;

  public abstract boolean a(com.squareup.okhttp.Connection connection);

  public abstract void a(com.squareup.okhttp.ConnectionPool pool, com.squareup.okhttp.Connection connection);

    public abstract boolean c(com.squareup.okhttp.Connection connection);

    public abstract void a(OkHttpClient client, com.squareup.okhttp.Connection plainConnection,
            com.squareup.okhttp.internal.http.HttpEngine httpStream, Request request) throws RouteException;
}
