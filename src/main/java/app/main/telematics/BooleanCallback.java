/*
 * Delivers a Boolean value, or reports that the value was cleared.
 */
package app.main.telematics;

public interface BooleanCallback {
    void onBoolean(Boolean value);
    void onCleared();
}
