package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;

/**
 * Opens the login and registration screen; each c() call returns a new fragment.
 */
public class LoginRegisterScreen extends c_2 {

	@Override
	public Fragment c() {

		return new LoginRegisterFragment();
	}

}
