/*
 * Static helper that creates a PostUpdateLocalPackage from the API service and both executors. The
 * params still have to be set before it runs.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class PostUpdateLocalPackage_Factory {
  public static PostUpdateLocalPackage newPostUpdateLocalPackage(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new PostUpdateLocalPackage(repository, threadExecutor, postExecutionThread);
  }
}
