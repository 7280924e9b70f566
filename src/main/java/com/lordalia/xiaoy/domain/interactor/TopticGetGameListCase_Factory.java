package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class TopticGetGameListCase_Factory {
  public static TopticGetGameListCase newTopticGetGameListCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new TopticGetGameListCase(repository, threadExecutor, postExecutionThread);
  }
}
