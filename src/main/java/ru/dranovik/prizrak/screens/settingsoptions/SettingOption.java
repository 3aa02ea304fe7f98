/*
 * One option list entry: its label, its value and an enabled flag that SettingOptions sets on the
 * currently selected choice.
 */
package ru.dranovik.prizrak.screens.settingsoptions;

public class SettingOption<T> {

	private boolean enabled;
	private String label;
	private T value;

	SettingOption(boolean enabled, String label, T value) {
		this.enabled = enabled;
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public T getValue() {
		return value;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
