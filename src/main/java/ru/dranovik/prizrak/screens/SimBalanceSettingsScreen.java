package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment;

/**
 * simSlot goes unchanged to SimBalanceSettingsFragment.newInstance; each createFragment() builds a new
 * fragment.
 */
public class SimBalanceSettingsScreen extends RouterScreen {
  int simSlot;

  public SimBalanceSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment createFragment() {
    return SimBalanceSettingsFragment.newInstance(simSlot);
  }
}
