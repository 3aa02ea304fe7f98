/*
 * Holds references to a map settings layout's two radio options, its description text and its
 * content container, plus the fragment bound to it. A subclass locates the views, passes them to
 * the constructor, and implements setFragment as the one variable hook.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;

public abstract class MapSettingsBinding extends ViewDataBinding {
    public final RadioButton weekOption;

    public final RadioButton yesterdayOption;

    public final TextView descriptionText;

    public final FrameLayout contentContainer;

    /**
     * Protected for the subclass; it is null until set.
     */
    protected MapSettingsFragment fragment;

    protected MapSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RadioButton weekOption, RadioButton yesterdayOption,
                                 TextView descriptionText, FrameLayout contentContainer) {
        // The views are stored exactly as passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.weekOption = weekOption;
        this.yesterdayOption = yesterdayOption;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
    }

    public abstract void setFragment(MapSettingsFragment fragment);
}
