package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment;

/**
 * Holds no state; each c() call returns a new AppPasswordSettingsFragment.
 */
public class AppPasswordSettingsScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new AppPasswordSettingsFragment();
  }
}
