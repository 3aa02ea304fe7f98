package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment;

/**
 * Holds no state; each createFragment() call returns a new PreheatDelaySettingsFragment.
 */
public class PreheatDelaySettingsScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new PreheatDelaySettingsFragment();
  }
}
