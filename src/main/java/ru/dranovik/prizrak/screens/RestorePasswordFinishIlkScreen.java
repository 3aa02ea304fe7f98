package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment;

/**
 * Opens RestorePasswordFinishILKFragment; each createFragment() call returns a new instance.
 */
public class RestorePasswordFinishIlkScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new RestorePasswordFinishILKFragment();
	}

}
