/*
 * Static helper that creates a GetGameDetail from the API service and both executors. The result
 * still needs its id set.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetGameDetail_Factory {
  public static GetGameDetail newGetGameDetail(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetGameDetail(repository, threadExecutor, postExecutionThread);
  }
}
