/*
 * A compound button whose toggle() does nothing, so a click never flips its checked state; only
 * setChecked changes it.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class NonCheckedToggleButton extends CompoundButton {

    public NonCheckedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void toggle() { }
}
