/* Stand-in for PinLockView (com.andrognito.pinlockview, not served by Maven Central): a keypad of
 * ten digits and a delete key that builds a pin of four digits and reports it to its listener. */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

public class PinLockView extends GridLayout {
    /**
     * The pin length is fixed at four here; the library's PinLockView takes it from a layout
     * attribute or setPinLength, with four as its default.
     */
    private static final int PIN_LENGTH = 4;
    private String pin = "";
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<"}) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> press(key));
            addView(button);
        }
    }

    public void setPinLockListener(PinLockListener listener) { this.listener = listener; }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        dots.show(pin.length(), PIN_LENGTH);
    }

    public void resetPinLockView() { setPin(""); }

    private void press(String key) {
        if (key.equals("<")) {
            if (pin.isEmpty())
                return;
            setPin(pin.substring(0, pin.length() - 1));
            if (listener != null)
                if (pin.isEmpty()) listener.onEmpty(); else listener.onPinChange(pin.length(), pin);
        } else if (pin.length() < PIN_LENGTH) {
            setPin(pin + key);
            if (listener != null)
                if (pin.length() == PIN_LENGTH) listener.onComplete(pin); else listener.onPinChange(pin.length(), pin);
        }
    }

    private void setPin(String pin) {
        this.pin = pin;
        if (indicatorDots != null)
            indicatorDots.show(pin.length(), PIN_LENGTH);
    }
}
