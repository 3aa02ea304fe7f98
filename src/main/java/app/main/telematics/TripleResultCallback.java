/*
 * Delivers source, data and data type strings, or an empty signal.
 */
package app.main.telematics;

public interface TripleResultCallback {

    void onTripleResult(String source, String data, String dataType);

    void onDevicesEmpty();
}
