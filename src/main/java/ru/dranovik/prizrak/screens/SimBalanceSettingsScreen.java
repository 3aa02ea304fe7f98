package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment;

/**
 * simSlot goes unchanged to SimBalanceSettingsFragment.newInstance; each c() builds a new
 * fragment.
 */
public class SimBalanceSettingsScreen extends k.b.a.h.a.c_2 {
  int simSlot;

  public SimBalanceSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment c() {
    return SimBalanceSettingsFragment.newInstance(simSlot);
  }
}
