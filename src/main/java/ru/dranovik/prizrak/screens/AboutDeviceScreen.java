package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment;

/**
 * Holds no state; each createFragment() call returns a new AboutDeviceFragment.
 */
public class AboutDeviceScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new AboutDeviceFragment();
  }
}
