package ru.dranovik.tecapi.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs API callbacks on the main thread.
 */
class ApiUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
