/*
 * Static helper that creates a GetGameResultByOnlineCase from the API service and both executors.
 * The search params still have to be set on the result.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetGameResultByOnlineCase_Factory {
  public static GetGameResultByOnlineCase newGetGameResultByOnlineCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetGameResultByOnlineCase(repository, threadExecutor, postExecutionThread);
  }
}
