package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.support.SupportFormFragment;

/**
 * Opens the support form; each createFragment() call returns a new fragment.
 */
public class SupportFormScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SupportFormFragment();
	}

}
