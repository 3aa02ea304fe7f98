/*
 * Abstract binding base for a settings-list row: it holds the bound SettingsItem and the
 * ItemClickListener that ActionBindingImpl reads when it binds views and handles clicks.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener;

public abstract class ActionBinding extends ViewDataBinding {
    protected SettingsItem viewModel;
    protected ItemClickListener presenter;
    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
);
    }
}
