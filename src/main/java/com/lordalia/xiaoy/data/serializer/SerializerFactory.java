/*
 * Dagger factory shared as one static instance; each get() still returns a new Serializer, so no
 * Serializer is shared.
 */
package com.lordalia.xiaoy.data.serializer;

import dagger.internal.Factory;

public final class SerializerFactory implements Factory<Serializer> {
  private static final SerializerFactory INSTANCE = new SerializerFactory();

  @Override
  public Serializer get() {
    return new Serializer();
  }

  public static SerializerFactory create() {
    return INSTANCE;
  }
}
