/*
 * Dagger factory for JobExecutor. create returns one shared factory, while get, provideInstance
 * and newJobExecutor each build a new JobExecutor on every call.
 */
package com.xy51.libcommon.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return provideInstance();
  }

  public static JobExecutor provideInstance() {
    return new JobExecutor();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newJobExecutor() {
    return new JobExecutor();
  }
}
