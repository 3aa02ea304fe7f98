package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragment;

/**
 * Opens the SMS commands screen; each createFragment() call returns a new fragment.
 */
public class SmsCommandsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SmsCommandsFragment();
	}

}
