package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment;

/**
 * Holds no state; each createFragment() call returns a new FanTimeSettingsFragment.
 */
public class FanTimeSettingsScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new FanTimeSettingsFragment();
  }
}
