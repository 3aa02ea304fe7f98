package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment;

/**
 * Holds no state; each createFragment() call returns a new PreheatTempSettingsFragment.
 */
public class PreheatTempSettingsScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new PreheatTempSettingsFragment();
  }
}
