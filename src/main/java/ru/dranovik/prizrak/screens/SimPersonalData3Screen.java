package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment;

/**
 * Holds no state; each createFragment() call returns a new SimPersonalData3Fragment.
 */
public class SimPersonalData3Screen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new SimPersonalData3Fragment();
  }
}
