package app.core.session;

/**
 * Receives an exception that was caught and not rethrown.
 */
public interface ErrorCallback {
    void onError(Exception e);
}
