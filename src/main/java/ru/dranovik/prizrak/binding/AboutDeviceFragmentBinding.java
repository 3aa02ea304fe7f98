/*
 * Holds direct references to the views of the device information screen: fourteen text views and
 * one frame. It also holds slots for the fragment and view model that the layout's expressions
 * read. A concrete subclass passes the views through the protected constructor and implements the
 * two abstract setters that feed those slots.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel;

public abstract class AboutDeviceFragmentBinding extends ViewDataBinding {
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView infoText9;
    public final TextView infoText10;
    public final TextView infoText11;
    public final TextView infoText12;
    public final TextView infoText13;
    public final FrameLayout infoFrame;
    public final TextView infoText14;
    /**
     * Both variables are protected. Only subclasses and classes in this package can assign them
     * directly. Nothing shown here assigns them, so each stays null until its setter runs.
     */
    protected AboutDeviceFragment fragment;
    protected DeviceSettingsViewModel viewModel;

    /**
     * Each view argument is stored in the public final field of the same name. A caller must
     * therefore keep this exact parameter order; note that infoFrame comes between infoText13 and
     * infoText14. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected AboutDeviceFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView infoText1, TextView infoText2, TextView infoText3,
        TextView infoText4, TextView infoText5, TextView infoText6, TextView infoText7,
        TextView infoText8, TextView infoText9, TextView infoText10, TextView infoText11,
        TextView infoText12, TextView infoText13, FrameLayout infoFrame, TextView infoText14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoFrame = infoFrame;
        this.infoText14 = infoText14;
    }

    /**
     * Abstract, so the effect of setting the fragment depends on the subclass.
     */
    public abstract void setFragment(AboutDeviceFragment fragment);

    public abstract void setViewModel(DeviceSettingsViewModel viewModel);
}
