package app.core.session;

import util.log.Logger;

/**
 * Records exceptions that the app catches and goes on from, in the app's log.
 */
public class CrashReporter {

    public static void recordException(Throwable t) {
        Logger.error(t);
    }
}
