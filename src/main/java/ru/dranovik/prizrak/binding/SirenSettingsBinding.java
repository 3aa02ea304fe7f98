/*
 * Holds final references to a toggle row's views and to a CommandProgressDialog passed in with
 * them. The views are an icon, a checkbox, a title and a container. It declares a
 * SirenSettingsFragment and a SensorToggleState for a subclass to bind through its setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SirenSettingsBinding extends ViewDataBinding {

    public final ImageView icon;

    protected SirenSettingsFragment fragment;

    public final CommandProgressDialog progressDialog;

    public final CheckBox sirenCheckBox;

    public final TextView title;

    /**
     * Typed SensorToggleState; only the subclass's setViewModel assigns it.
     */
    protected SensorToggleState viewModel;

    public final FrameLayout container;

    /**
     * Each parameter has its own type, though a CheckBox is also a TextView, so sirenCheckBox
     * could be passed as title without a compile error.
     */
    protected SirenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView icon,
                                   CommandProgressDialog progressDialog,
                                   CheckBox sirenCheckBox,
                                   TextView title,
                                   FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.progressDialog = progressDialog;
        this.sirenCheckBox = sirenCheckBox;
        this.title = title;
        this.container = container;
    }

    public abstract void setFragment(SirenSettingsFragment fragment);

    public abstract void setViewModel(SensorToggleState viewModel);

}
