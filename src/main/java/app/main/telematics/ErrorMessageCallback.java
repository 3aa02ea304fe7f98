package app.main.telematics;

/**
 * Receives an error message, or onErrorEmpty instead of a message.
 */
public interface ErrorMessageCallback {

    void onErrorMessage(String error);

    void onErrorEmpty();
}
