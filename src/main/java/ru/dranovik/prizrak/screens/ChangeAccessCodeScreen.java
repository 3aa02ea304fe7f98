package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment;

/**
 * Opens the access code change form; each c() call returns a new fragment.
 */
public class ChangeAccessCodeScreen extends c_2 {

	@Override
	public Fragment c() {

		return new ChangeAccessCodeFragment();
	}

}
