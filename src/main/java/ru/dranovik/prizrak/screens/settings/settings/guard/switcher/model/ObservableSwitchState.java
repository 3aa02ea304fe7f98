package ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model;

import androidx.databinding.i_2;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class ObservableSwitchState extends BindingAdapters {
	private Boolean lastValue;
	public i_2 observableState = new i_2(false);

	/**
	 * Null is ignored and the previous value is kept. Before any non-null call the observable
	 * holds false.
	 */
	public void setValue(Boolean value) {
		if (value != null) {
			lastValue = value;
			observableState.j(value);
		}
	}
}
