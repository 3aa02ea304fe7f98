/*
 * Edit field whose getHint reads the hint straight from TextView's private field through
 * reflection, but only on devices with one particular manufacturer string running below API level
 * 28. Any exception there falls back to the inherited getter, and all other devices always use the
 * inherited getter.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText {

    public FixedTextInputEditText(Context context,
                                  AttributeSet attrs) {
        super(context,
                attrs);
    }

    /**
     * setAccessible lets get read the private field of this instance, and the result is cast to
     * CharSequence.
     */
    private CharSequence getSuperHintHack() throws IllegalAccessException, NoSuchFieldException {
        /* get the TextView field 'mHint' */
        Field hintField = TextView.class.getDeclaredField("mHint");
        /* allow access */
        hintField.setAccessible(true);
        /* get the hint from this view */
        return(CharSequence) hintField.get(this);
    }

    @Override
    public CharSequence getHint() {
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU")
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Read the hint field via reflection.
            try {
                return getSuperHintHack();
            } catch (Exception e) {
                return super.getHint();
            }
        } else {
            // Default behavior.
            return super.getHint();
        }
    }
}
