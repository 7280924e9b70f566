/*
 * Declares the app-wide container that injects XYService and hands out the shared thread executor,
 * post-execution thread and data repository.
 */
package com.lordalia.xiaoy.di;

import com.lordalia.xiaoy.data.repository.DataRepository;
import com.lordalia.xiaoy.service.XYService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

public interface AppComponent {

    void injectService(XYService service);

    IThreadExecutor getThreadExecutor();

    IPostExecutionThread getPostExecutionThread();

    DataRepository getDataRepository();
}
