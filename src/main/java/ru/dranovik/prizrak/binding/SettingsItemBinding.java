/*
 * Binds a settings option row that has no view fields, only a SettingOption model and an
 * OptionListener presenter kept for subclasses; the constructor just forwards to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settingsoptions.OptionListener;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOption;

public abstract class SettingsItemBinding extends ViewDataBinding {
    protected SettingOption model;

    protected OptionListener presenter;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
