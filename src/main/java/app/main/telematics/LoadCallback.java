package app.main.telematics;

/**
 * Receives a loaded string value, or onLoadEmpty instead of a value.
 */
public interface LoadCallback {

    void onLoad(String value);

    void onLoadEmpty();
}
