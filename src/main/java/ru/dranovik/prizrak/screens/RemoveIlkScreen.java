package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment;

/**
 * Opens RemoveILKFragment; each createFragment() call returns a new instance.
 */
public class RemoveIlkScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new RemoveILKFragment();
	}

}
