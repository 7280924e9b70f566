/*
 * A stateless Dagger factory for UIThread, so one shared INSTANCE serves every request, while each
 * get() still builds a new UIThread.
 */
package com.xy51.libcommon.executor;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return provideInstance();
  }

  public static UIThread provideInstance() {
    return new UIThread();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }

  public static UIThread newUIThread() {
    return new UIThread();
  }
}
