package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment;

/**
 * Opens the access code change form; each createFragment() call returns a new fragment.
 */
public class ChangeAccessCodeScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ChangeAccessCodeFragment();
	}

}
