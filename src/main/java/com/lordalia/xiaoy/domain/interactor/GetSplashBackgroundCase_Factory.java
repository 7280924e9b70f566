/*
 * Static helper that creates a GetSplashBackgroundCase from the API service and both executors. No
 * setter needs to be called before it runs.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetSplashBackgroundCase_Factory {
  public static GetSplashBackgroundCase newGetSplashBackgroundCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetSplashBackgroundCase(repository, threadExecutor, postExecutionThread);
  }
}
