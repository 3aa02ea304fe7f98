/*
 * Holds the views of a screen where a code is typed and submitted: a title, an input field, a
 * submit button, a content area and a progress frame. It also holds the fragment, which the
 * abstract setFragment assigns.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

public abstract class GsmCodeFragmentBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextView titleText;
    public final EditText codeInput;
    public final LinearLayout contentLayout;
    public final FrameLayout progressLayout;
    protected GsmCodeFragment mFragment;

    /**
     * Each view is stored as passed in. The superclass receives only the binding component, the
     * root view and the local field count.
     */
    protected GsmCodeFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextView titleText, EditText codeInput, LinearLayout contentLayout, FrameLayout progressLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
    }

    public abstract void setFragment(GsmCodeFragment fragment);
}
