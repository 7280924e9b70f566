// Stand-in for the logging SDK com.logging.core.Logger (an outside SDK, not on Maven Central): writes
// the message to the log.
package com.logging.core;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
