package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment;

/**
 * Opens LoginILKfromNilkFragment; each c() call returns a new instance.
 */
public class LoginIlkFromNilkScreen extends c_2 {

	@Override
	public Fragment c() {

		return new LoginILKfromNilkFragment();
	}

}
