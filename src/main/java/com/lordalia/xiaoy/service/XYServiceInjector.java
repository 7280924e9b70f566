/*
 * Assigns the given JobExecutor to the instance's executor field, replacing any earlier one.
 */
package com.lordalia.xiaoy.service;

import com.xy51.libcommon.executor.JobExecutor;

public final class XYServiceInjector {
  public static void injectExecutor(XYService instance, JobExecutor executor) {
    instance.executor = executor;
  }
}
