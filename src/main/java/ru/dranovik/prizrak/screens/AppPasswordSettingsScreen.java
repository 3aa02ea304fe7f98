package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment;

/**
 * Holds no state; each createFragment() call returns a new AppPasswordSettingsFragment.
 */
public class AppPasswordSettingsScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new AppPasswordSettingsFragment();
  }
}
