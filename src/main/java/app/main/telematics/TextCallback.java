/*
 * Delivers a text string, or signals that no text exists.
 */
package app.main.telematics;

public interface TextCallback {

    void onText(String text);

    void onTextEmpty();
}
