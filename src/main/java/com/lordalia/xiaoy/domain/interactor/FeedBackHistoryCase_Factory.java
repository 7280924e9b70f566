/*
 * Static helper that creates a FeedBackHistoryCase from the API service and the two executors. The
 * params still have to be set on the result before use.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class FeedBackHistoryCase_Factory {
  public static FeedBackHistoryCase newFeedBackHistoryCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new FeedBackHistoryCase(repository, threadExecutor, postExecutionThread);
  }
}
