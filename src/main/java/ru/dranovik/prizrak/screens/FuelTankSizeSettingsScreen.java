package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment;

/**
 * Holds no state; each c() call returns a new FuelTankSizeSettingsFragment.
 */
public class FuelTankSizeSettingsScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new FuelTankSizeSettingsFragment();
  }
}
