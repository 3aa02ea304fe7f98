package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragment;

/**
 * Opens barcode capture; each c() call returns a new fragment.
 */
public class BarcodeCaptureScreen extends c_2 {

	@Override
	public Fragment c() {

		return new BarcodeCaptureFragment();
	}

}
