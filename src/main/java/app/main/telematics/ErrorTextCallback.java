package app.main.telematics;

/**
 * Receives an error text, or onErrorEmpty instead of a text.
 */
public interface ErrorTextCallback {

    void onErrorText(String errorText);

    void onErrorEmpty();
}
