package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

/**
 * Holds the calendar dialog's views. Subclasses pass them in already mapped from the layout.
 */
public abstract class CalendarDialogBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final CalendarPickerView calendarView;
    public final FrameLayout calendarContainer;
    public final RadioButton firstOptionRadio;
    public final RadioButton secondOptionRadio;
    public final RadioButton thirdOptionRadio;

    /**
     * _localFieldCount is the number of observable slots a subclass may register. It is passed to
     * ViewDataBinding unchanged.
     */
    protected CalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, CalendarPickerView calendarView, FrameLayout calendarContainer,
        RadioButton firstOptionRadio, RadioButton secondOptionRadio, RadioButton thirdOptionRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.calendarView = calendarView;
        this.calendarContainer = calendarContainer;
        this.firstOptionRadio = firstOptionRadio;
        this.secondOptionRadio = secondOptionRadio;
        this.thirdOptionRadio = thirdOptionRadio;
    }
}
