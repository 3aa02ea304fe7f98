/*
 * Route to the login change fragment for a user id given at construction; createFragment()
 * forwards it unchanged to ModifyLoginFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment;

public class ModifyLoginScreen extends RouterScreen {

	private int userId;

	public ModifyLoginScreen(int userId) {

		this.userId = userId;
	}

	@Override
	public Fragment createFragment() {

		return ModifyLoginFragment.newInstance(userId);
	}

}
