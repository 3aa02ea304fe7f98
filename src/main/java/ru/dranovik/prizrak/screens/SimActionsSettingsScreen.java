package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment;

/**
 * simSlot goes unchanged to SimActionsSettingsFragment.newInstance; each c() builds a new
 * fragment.
 */
public class SimActionsSettingsScreen extends k.b.a.h.a.c_2 {
  int simSlot;

  public SimActionsSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment c() {
    return SimActionsSettingsFragment.newInstance(simSlot);
  }
}
