/*
 * Router screen for a SIM's name settings that carries the slot number into its fragment.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment;

/**
 * simSlot goes unchanged to SimNameSettingsFragment.newInstance on every createFragment() call.
 */
public class SimNameSettingsScreen extends RouterScreen {
  /**
   * Stored as given with no range check, so any int reaches the fragment.
   */
  int simSlot;

  public SimNameSettingsScreen(int simSlot) {
    this.simSlot = simSlot;
  }

  @Override
  public Fragment createFragment() {
    return SimNameSettingsFragment.newInstance(simSlot);
  }
}
