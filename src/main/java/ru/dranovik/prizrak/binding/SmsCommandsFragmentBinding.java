/*
 * Holds the views of the SMS command screen: nineteen command buttons, a title and a frame
 * container. It also holds slots for the owning fragment and a device flags view model. A concrete
 * subclass passes every view through the protected constructor and implements the two setters. The
 * numbering of the buttons is not continuous with their position in the parameter list, because
 * the title and the container sit between commandButton17 and commandButton18.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel;
import ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragment;

public abstract class SmsCommandsFragmentBinding extends ViewDataBinding {
    public final Button commandButton1;
    public final Button commandButton2;
    public final Button commandButton3;
    public final Button commandButton4;
    public final Button commandButton5;
    public final Button commandButton6;
    public final Button commandButton7;
    public final Button commandButton8;
    public final Button commandButton9;
    public final Button commandButton10;
    public final Button commandButton11;
    public final Button commandButton12;
    public final Button commandButton13;
    public final Button commandButton14;
    public final Button commandButton15;
    public final Button commandButton16;
    public final Button commandButton17;
    /**
     * The title and the container are declared between button 17 and button 18, and the
     * constructor takes them in that same position.
     */
    public final TextView titleText;
    public final FrameLayout container;
    public final Button commandButton18;
    public final Button commandButton19;
    /**
     * Protected and unassigned in this class, so both stay null until a subclass or same-package
     * code sets them.
     */
    protected SmsCommandsFragment fragment;
    protected DeviceFlagsViewModel viewModel;

    /**
     * Twenty-one view arguments are copied one by one into their final fields. Nineteen of them
     * are Buttons, so a misplaced button argument would compile and silently bind the wrong
     * button. Keep this exact order, including titleText and container after commandButton17.
     */
    protected SmsCommandsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button commandButton1, Button commandButton2, Button commandButton3,
        Button commandButton4, Button commandButton5, Button commandButton6, Button commandButton7,
        Button commandButton8, Button commandButton9, Button commandButton10,
        Button commandButton11, Button commandButton12, Button commandButton13,
        Button commandButton14, Button commandButton15, Button commandButton16,
        Button commandButton17, TextView titleText, FrameLayout container, Button commandButton18,
        Button commandButton19) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commandButton1 = commandButton1;
        this.commandButton2 = commandButton2;
        this.commandButton3 = commandButton3;
        this.commandButton4 = commandButton4;
        this.commandButton5 = commandButton5;
        this.commandButton6 = commandButton6;
        this.commandButton7 = commandButton7;
        this.commandButton8 = commandButton8;
        this.commandButton9 = commandButton9;
        this.commandButton10 = commandButton10;
        this.commandButton11 = commandButton11;
        this.commandButton12 = commandButton12;
        this.commandButton13 = commandButton13;
        this.commandButton14 = commandButton14;
        this.commandButton15 = commandButton15;
        this.commandButton16 = commandButton16;
        this.commandButton17 = commandButton17;
        this.titleText = titleText;
        this.container = container;
        this.commandButton18 = commandButton18;
        this.commandButton19 = commandButton19;
    }

    /**
     * Abstract, so the effect of setting the fragment is left to the subclass.
     */
    public abstract void setFragment(SmsCommandsFragment fragment);

    /**
     * Abstract, so the effect of setting the view model is left to the subclass.
     */
    public abstract void setViewModel(DeviceFlagsViewModel viewModel);
}
