/*
 * Static helper that creates a GetKKRoomListCase, handing the API service and both executors to
 * its constructor. The params still have to be set.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetKKRoomListCase_Factory {
  public static GetKKRoomListCase newGetKKRoomListCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetKKRoomListCase(repository, threadExecutor, postExecutionThread);
  }
}
