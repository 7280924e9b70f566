/*
 * Declares, as abstract methods, operations on okhttp client, header, connection, pool and TLS
 * socket objects, each taking the object it acts on as a parameter. The static instance is the one
 * entry point, so whichever subclass is assigned there serves every caller in the process.
 */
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
public abstract class LegacyInternal {
  /**
   * Named after OkHttpClient, so its records go to that class's logger rather than one of its own.
   */
  public static final Logger logger = Logger.getLogger(OkHttpClient.class.getName());

  /**
   * Public, mutable and initially null: it must be assigned before anything calls through it, or
   * the call throws NullPointerException.
   */
  public static LegacyInternal instance;

  public abstract void addLenient(Headers.Builder builder, String line);

  public abstract InternalCache internalCache(OkHttpClient client);

  public abstract RouteDatabase routeDatabase(OkHttpClient client);
  
  public abstract com.squareup.okhttp.Dns dns(OkHttpClient client);

  public abstract void setProtocol(com.squareup.okhttp.Connection connection, Protocol protocol);

  /**
   * setOwner, clearOwner and connectAndSetOwner take the connection together with, where relevant,
   * the HttpEngine that owns it.
   */
  public abstract void setOwner(com.squareup.okhttp.Connection connection, com.squareup.okhttp.internal.http.HttpEngine owner);

  public abstract void apply(com.squareup.okhttp.ConnectionSpec tlsConfiguration, SSLSocket socket,
      boolean isFallback);

  public abstract int recycleCount(com.squareup.okhttp.Connection connection);

  /**
   * newStream and connectAndSetOwner are the only hooks that declare checked exceptions:
   * IOException and RouteException.
   */
  public abstract HttpStream newStream(
          com.squareup.okhttp.Connection connection, com.squareup.okhttp.internal.http.HttpEngine owner) throws IOException;

  public abstract boolean clearOwner(com.squareup.okhttp.Connection connection);

  public abstract void recycle(com.squareup.okhttp.ConnectionPool pool, com.squareup.okhttp.Connection connection);

    public abstract boolean isReadable(com.squareup.okhttp.Connection connection);

    public abstract void connectAndSetOwner(OkHttpClient client, com.squareup.okhttp.Connection plainConnection,
            com.squareup.okhttp.internal.http.HttpEngine owner, Request request) throws RouteException;
}
