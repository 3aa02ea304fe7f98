package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment;

/**
 * Holds no state; each c() call returns a new SimPersonalData3Fragment.
 */
public class SimPersonalData3Screen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new SimPersonalData3Fragment();
  }
}
