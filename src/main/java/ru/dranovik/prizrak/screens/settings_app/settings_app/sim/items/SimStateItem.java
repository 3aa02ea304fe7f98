/*
 * Observable state of one SIM option, where checked and selectable count only while the item is
 * active. The setters store the raw value and call notifyChange every time, even when nothing
 * changed.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class SimStateItem extends BindingAdapters {
    private boolean checked = false;
    private boolean selectable = false;
    private boolean active = false;

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange();
    }

    public void setSelectable(boolean enabled) {
        this.selectable = enabled;
        notifyChange();
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyChange();
    }

    /**
     * Deactivating hides checked without clearing it, so reactivating brings back the earlier
     * value.
     */
    public boolean isChecked() {
        return checked && active;
    }

    public boolean isSelectable() {
        return selectable && active;
    }

    public boolean isActive() {
        return active;
    }
}
