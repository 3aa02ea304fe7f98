/*
 * Holds the bindable state of one option row: an enabled flag that starts false and a text that
 * starts null.
 */
package ru.dranovik.prizrak.screens.settings.detail.device.sim;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class SettingOptionViewModel extends BindingAdapters {

    public ObservableBoolean enabled = new ObservableBoolean(false);

    public ObservableField<String> text = new ObservableField<>();

}
