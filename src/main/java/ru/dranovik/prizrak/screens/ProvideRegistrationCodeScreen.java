package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment;

/**
 * Opens the registration code form; each createFragment() call returns a new fragment.
 */
public class ProvideRegistrationCodeScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ProvideRegistrationCodeFragment();
	}

}
