/*
 * Static helper that builds a CheckNewVersionCase, passing the API service, the worker executor
 * and the result thread straight to its constructor, with nothing else set.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class CheckNewVersionCase_Factory {
  public static CheckNewVersionCase newCheckNewVersionCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new CheckNewVersionCase(repository, threadExecutor, postExecutionThread);
  }
}
