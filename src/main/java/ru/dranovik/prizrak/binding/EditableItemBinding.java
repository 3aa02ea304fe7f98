/*
 * Base for settings item bindings: holds the item's click listener and its SettingsItem, which
 * subclasses set and bind; it declares no views of its own.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditableItemBinding extends ViewDataBinding {
    protected ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener itemDetails;
    protected ru.dranovik.prizrak.screens.settingsnav.SettingsItem itemModel;
    protected EditableItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
