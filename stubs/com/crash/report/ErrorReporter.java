// Stand-in for the crash reporter com.crash.report.ErrorReporter (an outside SDK, not on Maven
// Central): reports a caught exception to the log.
package com.crash.report;

import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.e("ErrorReporter", "caught exception", e);
    }
}
