package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;

/**
 * Holds no state; each createFragment() call returns a new AboutApplicationFragment.
 */
public class AboutApplicationScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new AboutApplicationFragment();
  }
}
