/*
 * Static helper that creates a TopicGetGameListCase, handing the API service and both executors to
 * its constructor. The params still have to be set.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class TopicGetGameListCase_Factory {
  public static TopicGetGameListCase newTopicGetGameListCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new TopicGetGameListCase(repository, threadExecutor, postExecutionThread);
  }
}
