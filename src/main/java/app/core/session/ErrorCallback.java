package app.core.session;

/**
 * Receives exceptions that a background job caught and went on from.
 */
public interface ErrorCallback {

    void onError(Exception e);
}
