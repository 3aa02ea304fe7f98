/*
 * Route to the confirm-code fragment, optionally carrying a code that createFragment() passes on
 * through ConfirmCodeFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment;

public class ConfirmCodeScreen extends RouterScreen {

	private String confirmCode;

	/**
	 * Leaves confirmCode null, which makes createFragment() build the fragment without arguments.
	 */
	public ConfirmCodeScreen() {

	}

	public ConfirmCodeScreen(String confirmCode) {

		this.confirmCode = confirmCode;
	}

	@Override
	public Fragment createFragment() {

		// Only null selects the argument-free constructor; any other value, an empty string
		// included, goes to newInstance.
		if (confirmCode == null) {
			return new ConfirmCodeFragment();
		} else {
			return ConfirmCodeFragment.newInstance(confirmCode);
		}
	}

}
