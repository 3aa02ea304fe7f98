package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment;

/**
 * Holds no state; each c() call returns a new FanTimeSettingsFragment.
 */
public class FanTimeSettingsScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new FanTimeSettingsFragment();
  }
}
