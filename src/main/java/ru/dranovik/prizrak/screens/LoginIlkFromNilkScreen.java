package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment;

/**
 * Opens LoginILKfromNilkFragment; each createFragment() call returns a new instance.
 */
public class LoginIlkFromNilkScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new LoginILKfromNilkFragment();
	}

}
