/*
 * Static helper that creates a ClearSpecifyCacheCase from its three dependencies. The path still
 * has to be set on the result before use.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class ClearSpecifyCacheCase_Factory {
  public static ClearSpecifyCacheCase newClearSpecifyCacheCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new ClearSpecifyCacheCase(repository, threadExecutor, postExecutionThread);
  }
}
