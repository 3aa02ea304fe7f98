/*
 * Wraps a switch value in an ObservableBoolean for data binding, ignoring null updates so the
 * switch keeps its last known position.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class ObservableSwitchState extends BindingAdapters {
	private Boolean lastValue;
	/**
	 * Starts false until setValue receives a non-null value.
	 */
	public ObservableBoolean observableState = new ObservableBoolean(false);

	public void setValue(Boolean value) {
		if (value != null) {
			lastValue = value;
			observableState.set(value);
		}
	}
}
