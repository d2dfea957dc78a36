/*
 * Runs LaunchApp through JUnitCore from a plain main and prints each failure's trace. It exits
 * with 0 on success and 1 otherwise, so the calling command sees the outcome.
 */
package com.talrolor.fox;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start the app": mvn -B -q test-compile exec:exec@start-app runs this main, which hands LaunchApp
 * to JUnitCore (Robolectric needs its runner to build the sandbox).
 */
public final class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app started" : "app failed to start");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
