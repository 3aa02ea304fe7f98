// Stand-in for androidx.databinding.adapters.TimePickerBindingAdapter (databinding-adapters, which
// no registry serves): a TimePicker's hour and minute, and telling a binding when the user changes them.
package androidx.databinding.adapters;

import android.widget.TimePicker;

import androidx.databinding.InverseBindingListener;

public class TimePickerBindingAdapter {

    private TimePickerBindingAdapter() {
    }

    public static int getHour(TimePicker view) {
        return view.getHour();
    }

    public static int getMinute(TimePicker view) {
        return view.getMinute();
    }

    /**
     * True while a binding writes the form's time, which then tells no one, as a date written by
     * DatePickerBindingAdapter: the form may hold a newer time by then (a car's, set off the main
     * thread), which writing the picker's back would undo.
     */
    private static boolean binding;

    public static void setHour(TimePicker view, int hour) {
        if (view.getHour() != hour) {
            binding = true;
            view.setHour(hour);
            binding = false;
        }
    }

    public static void setMinute(TimePicker view, int minute) {
        if (view.getMinute() != minute) {
            binding = true;
            view.setMinute(minute);
            binding = false;
        }
    }

    public static void setListeners(TimePicker view, final TimePicker.OnTimeChangedListener listener,
            final InverseBindingListener hourChange, final InverseBindingListener minuteChange) {
        if (hourChange == null && minuteChange == null) {
            view.setOnTimeChangedListener(listener);
            return;
        }
        view.setOnTimeChangedListener((picker, hourOfDay, minute) -> {
            if (listener != null) {
                listener.onTimeChanged(picker, hourOfDay, minute);
            }
            if (hourChange != null && !binding) {
                hourChange.onChange();
            }
            if (minuteChange != null && !binding) {
                minuteChange.onChange();
            }
        });
    }
}
