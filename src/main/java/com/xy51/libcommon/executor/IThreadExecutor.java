package com.xy51.libcommon.executor;

import java.util.concurrent.Executor;

/**
 * Runs use cases off the main thread.
 */
public interface IThreadExecutor extends Executor {
}
