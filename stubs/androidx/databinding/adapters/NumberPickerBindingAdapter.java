// Stand-in for androidx.databinding.adapters.NumberPickerBindingAdapter (databinding-adapters, which
// no registry serves): writes a NumberPicker's value, and tells a binding when the user changes it.
package androidx.databinding.adapters;

import android.widget.NumberPicker;

import androidx.databinding.InverseBindingListener;

public class NumberPickerBindingAdapter {

    private NumberPickerBindingAdapter() {
    }

    public static void setValue(NumberPicker view, int value) {
        if (view.getValue() != value) {
            view.setValue(value);
        }
    }

    public static void setListeners(NumberPicker view, final NumberPicker.OnValueChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnValueChangedListener(listener);
            return;
        }
        view.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onValueChange(picker, oldVal, newVal);
            }
            attrChange.onChange();
        });
    }
}
