package com.dorsatix.library.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Main-thread helpers.
 */
public class H_NetUtil {
    private static Handler mainHandler;

    private H_NetUtil() {
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the task on the main thread after delayMillis ms. */
    public static void postInMainLoop(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        getMainHandler().postDelayed(task, Math.max(0, delayMillis));
    }

    /** Runs the task on the main thread and waits for its result; called from another thread. */
    public static <T> T callInMainLoop(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        getMainHandler().post(future);
        return future.get();
    }
}
