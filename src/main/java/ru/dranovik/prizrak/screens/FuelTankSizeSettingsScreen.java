package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment;

/**
 * Holds no state; each createFragment() call returns a new FuelTankSizeSettingsFragment.
 */
public class FuelTankSizeSettingsScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new FuelTankSizeSettingsFragment();
  }
}
