/* Stand-in for PinLockView's listener (com.andrognito.pinlockview, not served by Maven Central). */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
