/*
 * Menu entry holding an icon resource, a title resource and the screen key to navigate to, with no
 * setters; the menu builder creates these and the navigation adapter shows them.
 */
package ru.dranovik.prizrak.screens.settingsnav;

import nav.core.ScreenKey;
import app.core.MainApp;
import nav.core.ScreenKey;

public class SettingsItem {

	private int icon;

	private int title;


	private ScreenKey fragment;

	public SettingsItem(int icon, int title, ScreenKey fragment) {
		this.icon = icon;
		this.title = title;
		this.fragment = fragment;
	}

public int getIcon() {
		return icon;
	}

	public ScreenKey getFragment() {
		return fragment;
	}

	public int getTitle() {
		return title;
	}

	/**
	 * Equality and the hash use only icon and title, so two entries differing only in their screen
	 * key count as equal, and a subclass instance can equal a SettingsItem.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!SettingsItem.class.isAssignableFrom(obj.getClass())) {
			return false;
		}
		final SettingsItem other = (SettingsItem) obj;
		if (this.icon != other.icon) {
			return false;
		}
		if (this.title != other.title) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 53 * hash + this.icon;
		hash = 53 * hash + this.title;
		return hash;
	}

	@Override
	public String toString() {
		return MainApp.getAppString(title);
	}
}
