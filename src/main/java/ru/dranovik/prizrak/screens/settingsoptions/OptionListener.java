/*
 * Callback that receives the SettingOption chosen from an option list.
 */
package ru.dranovik.prizrak.screens.settingsoptions;

public interface OptionListener<T> {

	public abstract void onOptionSelected(SettingOption<T> option);
}
