/*
 * Exposes the views of a roaming settings screen (a title, a content area, one button, three
 * layout guidelines and a CommandProgressDialog) and declares a RoamingSettingsFragment and a
 * SimSettings as its variables. The constructor hands its first three arguments to ViewDataBinding
 * and keeps every view in a final field, while the abstract setters leave binding of the variables
 * to a concrete subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.sim.SimSettings;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class RoamingSettingsFragmentBinding extends ViewDataBinding {
    protected RoamingSettingsFragment fragment;
    protected SimSettings viewModel;
    public final Button button;
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    public final Guideline endGuideline;
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout contentLayout;

    /**
     * The three Guideline arguments share a type, so passing them out of order compiles but mixes
     * up the start, center and end references.
     */
    protected RoamingSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , Guideline startGuideline
            , Guideline centerGuideline
            , Guideline endGuideline
            , CommandProgressDialog progressDialog
            , TextView titleText
            , FrameLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setFragment(RoamingSettingsFragment fragment);

    public abstract void setViewModel(SimSettings viewModel);

}
