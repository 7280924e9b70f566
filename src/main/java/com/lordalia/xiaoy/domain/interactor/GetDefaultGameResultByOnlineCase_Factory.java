/*
 * Static helper that creates a GetDefaultGameResultByOnlineCase from the API service and both
 * executors. It is ready to run with no further setter calls.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetDefaultGameResultByOnlineCase_Factory {
  public static GetDefaultGameResultByOnlineCase newGetDefaultGameResultByOnlineCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetDefaultGameResultByOnlineCase(repository, threadExecutor, postExecutionThread);
  }
}
