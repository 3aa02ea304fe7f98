/*
 * Exposes the views of the preheater delay settings screen: a save button, a content column, a
 * footer frame, a title, a progress view and three guidelines. It also holds the delay model and
 * the fragment they bind to. Subclasses provide setViewModel and setFragment, and this class keeps
 * only the view references its caller passes in.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class PreheatDelaySettingsFragmentBinding extends ViewDataBinding {

    public final Button saveButton;
    /**
     * The guidelines are public fields, so callers can reach the layout's positioning lines
     * without looking them up.
     */
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final LinearLayout contentLayout;
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout footerLayout;
    protected PreHeaterDelayFirst mViewModel;
    protected PreheatDelaySettingsFragment mFragment;

    /**
     * Arguments arrive in a fixed order and are copied one-to-one into the final fields. Swapping
     * two of the same type, such as the guidelines, still compiles but binds each field to the
     * wrong view.
     */
    protected PreheatDelaySettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, LinearLayout contentLayout, CommandProgressDialog progressDialog, TextView titleText, FrameLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.contentLayout = contentLayout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(PreHeaterDelayFirst viewModel);

    public abstract void setFragment(PreheatDelaySettingsFragment fragment);
}
