/*
 * Static helper that creates a GetTopicGamesCountCase from the API service and both executors. The
 * result still needs setLabelId before use.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetTopicGamesCountCase_Factory {
  public static GetTopicGamesCountCase newGetTopicGamesCountCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetTopicGamesCountCase(repository, threadExecutor, postExecutionThread);
  }
}
