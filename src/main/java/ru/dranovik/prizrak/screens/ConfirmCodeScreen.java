package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment;

/**
 * Opens code confirmation, with or without a code known in advance.
 */
public class ConfirmCodeScreen extends c_2 {

	private String confirmCode;

	/**
	 * Leaves confirmCode null, which makes c() build the fragment without arguments.
	 */
	public ConfirmCodeScreen() {

	}

	public ConfirmCodeScreen(String confirmCode) {

		this.confirmCode = confirmCode;
	}

	@Override
	public Fragment c() {

		// Only null picks the plain fragment; an empty string still goes to newInstance.
		if (confirmCode == null) {
			return new ConfirmCodeFragment();
		} else {
			return ConfirmCodeFragment.newInstance(confirmCode);
		}
	}

}
