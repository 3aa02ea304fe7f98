/*
 * Delivers a response string, or signals an empty response.
 */
package app.main.telematics;

public interface ResponseCallback {

    void onResponse(String value);

    void onResponseEmpty();
}
