/*
 * Declares a single SettingsItem variable and no view fields at all, leaving the layout's views
 * and the binding logic to subclasses.
 */
package ru.dranovik.prizrak.binding;

import androidx.annotation.Nullable;

public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Nullable

    protected ru.dranovik.prizrak.screens.settingsnav.SettingsItem viewModel;

    /**
     * Only localFieldCount is passed on; there are no views to store.
     */
    protected ViewModelBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ru.dranovik.prizrak.screens.settingsnav.SettingsItem ViewModel);
}
