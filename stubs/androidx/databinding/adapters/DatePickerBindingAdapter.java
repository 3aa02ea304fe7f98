// Stand-in for androidx.databinding.adapters.DatePickerBindingAdapter (databinding-adapters, which
// no registry serves): writes a DatePicker's date, and tells a binding when the user changes it.
package androidx.databinding.adapters;

import android.widget.DatePicker;

import androidx.databinding.InverseBindingListener;

public class DatePickerBindingAdapter {

    private DatePickerBindingAdapter() {
    }

    public static void setDate(DatePicker view, int year, int month, int day,
            final DatePicker.OnDateChangedListener listener, final InverseBindingListener yearChanged,
            final InverseBindingListener monthChanged, final InverseBindingListener dayChanged) {
        // A year or a day of 0 is a date the binding has not got yet: the picker keeps its own.
        // Year 0 would take it before Christ, where the years set later stay, and 29 February 2028
        // would be 1 March there.
        if (year == 0) {
            year = view.getYear();
        }
        if (day == 0) {
            day = view.getDayOfMonth();
        }
        // The listener is set after the date, so writing the date tells no one.
        view.setOnDateChangedListener(null);
        if (view.getYear() != year || view.getMonth() != month || view.getDayOfMonth() != day) {
            view.updateDate(year, month, day);
        }
        if (yearChanged == null && monthChanged == null && dayChanged == null) {
            view.setOnDateChangedListener(listener);
            return;
        }
        view.setOnDateChangedListener((picker, y, m, d) -> {
            if (listener != null) {
                listener.onDateChanged(picker, y, m, d);
            }
            if (yearChanged != null) {
                yearChanged.onChange();
            }
            if (monthChanged != null) {
                monthChanged.onChange();
            }
            if (dayChanged != null) {
                dayChanged.onChange();
            }
        });
    }
}
