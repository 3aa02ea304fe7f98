/*
 * Ties a preheat time settings layout to a PreHeaterDelayThird object and the
 * PreheatTimeSettingsFragment that hosts it. The layout holds a save button, a title, a content
 * layout, a footer, three guidelines and a CommandProgressDialog. The views are fixed at
 * construction. The PreHeaterDelayThird object and the fragment come later through the abstract
 * setters, which a concrete subclass implements. Until those setters run, both variables are null,
 * so any layout expression that reads them has to handle that.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThird;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class PreheatTimeSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout footerLayout;
    // variables
    @Nullable
    protected PreHeaterDelayThird mViewModel;
    /**
     * Both variables are protected, so only subclasses, such as the one implementing the setters,
     * read or write them.
     */
    @Nullable
    protected PreheatTimeSettingsFragment mFragment;
    protected PreheatTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , Guideline topGuideline
        , Guideline middleGuideline
        , Guideline bottomGuideline
        , LinearLayout contentLayout
        , CommandProgressDialog progressDialog
        , TextView titleText
        , FrameLayout footerLayout
        ) {
        // The superclass records the root view and the count of observed fields; the eight view
        // references are assigned only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.contentLayout = contentLayout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    /**
     * Sets the PreHeaterDelayThird object the layout reads from; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable PreHeaterDelayThird ViewModel);

    public abstract void setFragment(@Nullable PreheatTimeSettingsFragment Fragment);
}
