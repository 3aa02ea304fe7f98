/*
 * Delivers title, info, note, description and type strings, or an empty signal.
 */
package app.main.telematics;

public interface DetailsCallback {

    void onDetails(String title, String info, String note, String description, String type);

    void onDevicesEmpty();
}
