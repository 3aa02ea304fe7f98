package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

/**
 * Holds no state; each createFragment() call returns a new GsmCodeFragment.
 */
public class GsmCodeScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new GsmCodeFragment();
  }
}
