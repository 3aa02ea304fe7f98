/*
 * Holds the switch state and a busy flag for data binding, and keeps the last loaded value so
 * isChanged can compare against it.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.privacy.model;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class PrivacySettingsViewModel extends BindingAdapters {

    // Текущее состояние переключателя
    public ObservableBoolean enabled = new ObservableBoolean(false);

    // Флаг загрузки
    public ObservableBoolean busy = new ObservableBoolean(false);

    private Boolean savedValue;

    /**
     * Returns false until a value has been loaded. For example, a saved true with the switch at
     * false gives true.
     */
    public boolean isChanged() {
        if (savedValue != null) {
            return !savedValue.equals(enabled.get());
        } else {
            return false;
        }
    }

    public void setSavedValue(Boolean savedValue) {
        // A null value is ignored, so the earlier saved value and switch state are kept.
        if (savedValue != null) {
            this.savedValue = savedValue;
            enabled.set(savedValue);
        }
    }
}
