package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment;

/**
 * Opens the registration code form; each c() call returns a new fragment.
 */
public class ProvideRegistrationCodeScreen extends c_2 {

	@Override
	public Fragment c() {

		return new ProvideRegistrationCodeFragment();
	}

}
