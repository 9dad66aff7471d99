/*
 * Keeps one activity from construction. Each uncaught throwable is logged at error level with its
 * thread's name, and then that activity is finished, with no call to any earlier handler.
 */
package com.valrilio.goa.Utils;

import android.app.Activity;
import android.util.Log;

/** Logs an uncaught throwable with its stack trace and closes the screen it was installed for. */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;

    public DefaultExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("DefaultExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        activity.finish();
    }
}
