package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;

/**
 * Opens the main screen; each c() call returns a new fragment.
 */
public class MainScreen extends c_2 {

	@Override
	public Fragment c() {

		return new MainFragment();
	}

}
