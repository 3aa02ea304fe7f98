/*
 * Two bindable flags. Each setter stores its value and announces only its own property, even when
 * the value did not change.
 */
package ru.dranovik.prizrak.screens.settings.model;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class ToggleSettings extends BindingAdapters {
    private boolean flagOn;
    private boolean flagActive;

    public void setFlagActive(boolean flagActive) {
        this.flagActive = flagActive;
        notifyPropertyChanged(125);
    }

    public boolean isFlagOn() {
        return flagOn;
    }

    public boolean isFlagActive() {
        return flagActive;
    }

    public void setFlagOn(boolean flagOn) {
        this.flagOn = flagOn;
        notifyPropertyChanged(124);
    }
}
