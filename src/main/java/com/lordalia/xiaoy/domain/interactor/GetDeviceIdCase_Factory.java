/*
 * Static helper that creates a GetDeviceIdCase from the API service and both executors. The params
 * still have to be set on the result.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public final class GetDeviceIdCase_Factory {
  public static GetDeviceIdCase newGetDeviceIdCase(
      ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
    return new GetDeviceIdCase(repository, threadExecutor, postExecutionThread);
  }
}
