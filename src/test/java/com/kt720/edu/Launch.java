/*
 * Runs StartTest through JUnitCore from a plain main method and prints each failure's stack trace.
 */
package com.kt720.edu;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** README's start command: runs {@link StartTest} (server stand-in, launcher, splash, home) outside Surefire. */
public class Launch {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartTest.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exits with 0 on success and 1 on any failure, so a shell can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
