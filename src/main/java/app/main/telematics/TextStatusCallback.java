/*
 * Delivers status text, or signals an empty status instead.
 */
package app.main.telematics;

public interface TextStatusCallback {

    void onStatusText(String statusText);

    void onStatusEmpty();
}
