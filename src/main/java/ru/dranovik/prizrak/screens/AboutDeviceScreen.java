package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment;

/**
 * Holds no state; each c() call returns a new AboutDeviceFragment.
 */
public class AboutDeviceScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new AboutDeviceFragment();
  }
}
