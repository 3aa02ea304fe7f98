package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment;

/**
 * simSlot goes unchanged to SimNameSettingsFragment.newInstance on every c() call.
 */
public class SimNameSettingsScreen extends k.b.a.h.a.c_2 {
  int simSlot;

  public SimNameSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment c() {
    return SimNameSettingsFragment.newInstance(simSlot);
  }
}
