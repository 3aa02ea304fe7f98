package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment;

/**
 * Holds no state; each createFragment() call returns a new SimPersonalData2Fragment.
 */
public class SimPersonalData2Screen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new SimPersonalData2Fragment();
  }
}
