package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

/**
 * Holds no state; each c() call returns a new GsmCodeFragment.
 */
public class GsmCodeScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new GsmCodeFragment();
  }
}
