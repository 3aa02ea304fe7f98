package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.main.fragment.MainFragment;

/**
 * Opens the main screen; each createFragment() call returns a new fragment.
 */
public class MainScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new MainFragment();
	}

}
