/*
 * Tracks whether any of the app's activities is started by counting onActivityStarted and
 * onActivityStopped calls, and tells an AppActivity when that count shows the app coming forward
 * or going away. The count is shared by all activities, so these callbacks need to be registered
 * once for the whole application and not per activity.
 */
package ru.dranovik.prizrak.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

import ru.dranovik.prizrak.screens.AppActivity;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities that are between start and stop; 0 means none is started.
     */
    private int startedCount = 0;


    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("onActivityPaused %d", startedCount);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("onActivityResumed %d", startedCount);
        // This holds on any resume while exactly one activity is started, so it fires again each
        // time that single activity resumes after a pause, not only when the count has just risen
        // from 0.
        if (startedCount == 1) {
            Timber.d("App went to foreground");
            if (activity instanceof AppActivity) {
                ((AppActivity) activity).onAppResumed();
            }
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        Timber.d("onActivityStarted %d", startedCount);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        Timber.d("onActivityStopped %d", startedCount);
        // Checked after the decrement, so it fires only on the stop that takes the count from 1 to
        // 0.
        if (startedCount == 0) {
            Timber.d("App went to background");
            if (activity instanceof AppActivity) {
                ((AppActivity) activity).onAppReady();
            }
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
    }


}
