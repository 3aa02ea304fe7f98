package app.main.telematics;

/**
 * Receives a message string, or onMessageEmpty instead of a message.
 */
public interface MessageCallback {

    void onMessage(String message);

    void onMessageEmpty();
}
