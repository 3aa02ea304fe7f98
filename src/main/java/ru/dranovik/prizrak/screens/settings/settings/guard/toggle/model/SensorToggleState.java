/*
 * Bindable model for a sensor toggle, holding active and muted flags and notifying bound views
 * only when a flag actually changes.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class SensorToggleState extends BindingAdapters {
	private boolean active;
	private boolean muted;

	public void setActive(boolean v) {
		if (active != v) {
			active = v;
			// notifyChange refreshes every bound property of this object, not just the one that
			// changed.
			notifyChange();
		}
	}

	public void setMuted(boolean v) {
		if (muted != v) {
			muted = v;
			notifyChange();
		}
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Exposes the inverse of muted, so a freshly created state reads as unmuted.
	 */
	public boolean isUnmuted() {
		return !muted;
	}

	/**
	 * Sets active only from the siren-enabled value, where "On" gives true and any other value
	 * gives false; muted is left untouched.
	 */
	public void updateFromState(DeviceState state) {
		boolean active = "On".equals(state.getSirenEnabled());
		if (this.active != active) {
			this.active = active;
			notifyChange();
		}
	}
}
