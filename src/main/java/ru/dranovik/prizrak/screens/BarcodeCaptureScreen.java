package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragment;

/**
 * Opens barcode capture; each createFragment() call returns a new fragment.
 */
public class BarcodeCaptureScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new BarcodeCaptureFragment();
	}

}
