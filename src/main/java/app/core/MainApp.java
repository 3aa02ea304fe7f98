/*
 * Keeps the running application in a static field once onCreate runs, so static helpers can reach
 * its context and resources.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import util.log.Logger;

public class MainApp extends Application {
    private static MainApp instance;

    public MainApp() {
    }

    public static Context getContext() {
        // Precondition: onCreate must have run first, or instance is null.
        return instance.getApplicationContext();
    }

    public static String getAppString(int resId) {
        return getContext() == null ? "" : getContext().getString(resId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.plantFileTree(this);
    }
}
