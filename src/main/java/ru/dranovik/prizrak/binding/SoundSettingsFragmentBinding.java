/*
 * Abstract binding for the sound settings screen with an icon, a title, a CommandProgressDialog
 * and a FrameLayout container, bound to a CheckableItem as its view model and to a
 * SoundSettingsFragment through abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SoundSettingsFragmentBinding extends ViewDataBinding {

    protected CheckableItem mViewModel;
    protected SoundSettingsFragment mFragment;
    public final ImageView icon;
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout container;

    protected SoundSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                           CommandProgressDialog progressDialog, TextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * The view model variable takes a CheckableItem; the subclass's setter decides how it is
     * stored and observed.
     */
    public abstract void setViewModel(CheckableItem viewModel);

    public abstract void setFragment(SoundSettingsFragment fragment);

}
