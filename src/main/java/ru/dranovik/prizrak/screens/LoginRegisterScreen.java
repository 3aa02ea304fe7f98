package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;

/**
 * Opens the login and registration screen; each createFragment() call returns a new fragment.
 */
public class LoginRegisterScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new LoginRegisterFragment();
	}

}
