/*
 * Exposes the views of a date and time settings screen and declares a DateTimeForm and a
 * DateSettingsFragment as its binding variables. The views include the date and time pickers with
 * their containers, a title, a save button, a footer and three guidelines. Construction forwards
 * the first three arguments to ViewDataBinding and copies each view into a final field, so the
 * references are fixed for the binding's life. Assigning the variables goes through the abstract
 * setters that a concrete subclass implements.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeForm;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment;

public abstract class DateSettingsFragmentBinding extends ViewDataBinding {
    /**
     * Variable slots that a concrete binding fills from its setters; nothing in this class reads
     * them.
     */
    protected DateTimeForm viewModel;
    protected DateSettingsFragment fragment;
    public final Button saveButton;
    public final DatePicker datePicker;
    public final FrameLayout dateLayout;
    /**
     * References to the layout's constraint guidelines; they hold no data and only position other
     * views.
     */
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    public final Guideline endGuideline;
    public final LinearLayout timeLayout;
    public final TimePicker timePicker;
    public final TextView titleText;
    public final FrameLayout footerLayout;

    /**
     * Views of the same type, such as the three Guidelines and the two FrameLayouts, are told
     * apart only by argument position, so passing them out of order compiles but stores the wrong
     * view in each field.
     */
    protected DateSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button saveButton
            , DatePicker datePicker
            , FrameLayout dateLayout
            , Guideline startGuideline
            , Guideline centerGuideline
            , Guideline endGuideline
            , LinearLayout timeLayout
            , TimePicker timePicker
            , TextView titleText
            , FrameLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.datePicker = datePicker;
        this.dateLayout = dateLayout;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.timeLayout = timeLayout;
        this.timePicker = timePicker;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setFragment(DateSettingsFragment fragment);

    public abstract void setViewModel(DateTimeForm viewModel);

}
