/*
 * Static helper that creates a GetNewGameCountCase from the API service, the worker executor and
 * the result thread, passing them unchanged to its constructor.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetNewGameCountCase_Factory {
  public static GetNewGameCountCase newGetNewGameCountCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetNewGameCountCase(repository, threadExecutor, postExecutionThread);
  }
}
