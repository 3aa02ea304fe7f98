/*
 * Static helper that installs a SeekBarListener on a CustomSeekBar, wrapping it when an
 * InverseBindingListener is given.
 */
package ru.dranovik.prizrak.views.seekbar;

import androidx.databinding.InverseBindingListener;

public class CustomSeekBarBindings {
    // Wraps the delegate so that attrChanged is notified after every selected value.
    public static void bindSeekBarListener(final CustomSeekBar view, final SeekBarListener delegate,
                                           final InverseBindingListener attrChanged) {
        SeekBarListener ol = delegate;
        if (attrChanged != null) {
            ol = new SeekBarListener() {
                @Override
                public void onValueSelected(CustomSeekBar seekBar, String value) {
                    if (delegate != null) {
                        delegate.onValueSelected(seekBar, value);
                    }
                    attrChanged.onChange();
                }
            };
        }
        // Without attrChanged the delegate is set as it is; if both are null, the view keeps its
        // current listener.
        if (ol != null) {
            view.setSeekBarListener(ol);
        }
    }
}
