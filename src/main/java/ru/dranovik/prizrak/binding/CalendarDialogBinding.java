/*
 * Holds typed references to the views of a calendar dialog: a confirm button, a times-square
 * CalendarPickerView, a frame panel and three radio buttons for today, yesterday and week.
 * Subclasses hand these views in through the protected constructor, so code using the dialog
 * reaches them without lookups by id.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

public abstract class CalendarDialogBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final CalendarPickerView calendarView;
    public final FrameLayout datePanel;
    public final RadioButton todayCheckBox;
    public final RadioButton weekCheckBox;
    public final RadioButton yesterdayCheckBox;

    protected CalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, CalendarPickerView calendarView, FrameLayout datePanel,
        RadioButton todayCheckBox, RadioButton weekCheckBox, RadioButton yesterdayCheckBox) {
        // The base class takes the binding component, the root view and the count of observed
        // local fields; the views are then kept in final fields and stay fixed for the binding's
        // life.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.calendarView = calendarView;
        this.datePanel = datePanel;
        this.todayCheckBox = todayCheckBox;
        this.weekCheckBox = weekCheckBox;
        this.yesterdayCheckBox = yesterdayCheckBox;
    }
}
