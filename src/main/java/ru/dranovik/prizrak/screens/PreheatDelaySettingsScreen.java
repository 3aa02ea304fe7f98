package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment;

/**
 * Holds no state; each c() call returns a new PreheatDelaySettingsFragment.
 */
public class PreheatDelaySettingsScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new PreheatDelaySettingsFragment();
  }
}
