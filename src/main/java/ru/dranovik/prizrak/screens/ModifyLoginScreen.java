package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment;

/**
 * Opens login editing for the user given by userId.
 */
public class ModifyLoginScreen extends c_2 {

	private int userId;

	public ModifyLoginScreen(int userId) {

		this.userId = userId;
	}

	@Override
	public Fragment c() {

		// The stored userId goes to the fragment unchanged on every call.
		return ModifyLoginFragment.newInstance(userId);
	}

}
