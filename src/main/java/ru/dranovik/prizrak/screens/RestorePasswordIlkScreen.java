package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment;

/**
 * Opens RestorePasswordILKFragment; each createFragment() call returns a new instance.
 */
public class RestorePasswordIlkScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new RestorePasswordILKFragment();
	}

}
