package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.support.SupportFormFragment;

/**
 * Opens the support form; each c() call returns a new fragment.
 */
public class SupportFormScreen extends c_2 {

	@Override
	public Fragment c() {

		return new SupportFormFragment();
	}

}
