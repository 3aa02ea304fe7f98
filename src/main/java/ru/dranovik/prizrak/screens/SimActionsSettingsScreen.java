package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment;

/**
 * simSlot goes unchanged to SimActionsSettingsFragment.newInstance; each createFragment() builds a new
 * fragment.
 */
public class SimActionsSettingsScreen extends RouterScreen {
  int simSlot;

  public SimActionsSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment createFragment() {
    return SimActionsSettingsFragment.newInstance(simSlot);
  }
}
