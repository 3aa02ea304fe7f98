/*
 * Holds only a title text and a content FrameLayout and declares an SmsSettingsFragment and a
 * SimInfoViewModel as variables, set through abstract setters. The constructor forwards the base
 * arguments to ViewDataBinding and stores both views in final fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel;
import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment;

public abstract class SmsSettingsFragmentBinding extends ViewDataBinding {
    protected SmsSettingsFragment fragment;
    protected SimInfoViewModel viewModel;
    public final TextView titleText;
    public final FrameLayout contentLayout;

    protected SmsSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , FrameLayout contentLayout
    ) {
        // _localFieldCount passes through unchanged and tells the base class how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setFragment(SmsSettingsFragment fragment);

    public abstract void setViewModel(SimInfoViewModel viewModel);

}
