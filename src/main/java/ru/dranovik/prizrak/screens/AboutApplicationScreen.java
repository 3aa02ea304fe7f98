package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;

/**
 * Holds no state; each c() call returns a new AboutApplicationFragment.
 */
public class AboutApplicationScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new AboutApplicationFragment();
  }
}
