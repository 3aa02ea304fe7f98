package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment;

/**
 * Opens RemoveILKFragment; each c() call returns a new instance.
 */
public class RemoveIlkScreen extends c_2 {

	@Override
	public Fragment c() {

		return new RemoveILKFragment();
	}

}
