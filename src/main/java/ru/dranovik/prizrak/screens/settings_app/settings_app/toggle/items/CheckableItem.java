/*
 * Observable checked flag for a toggle row. setChecked notifies bound views only when the value
 * actually changes, so repeated identical calls stay silent.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class CheckableItem extends BindingAdapters {
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            notifyChange();
        }
    }
}
