package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;

/**
 * fromRegistration goes unchanged to PrivacyFragment.newInstance; each createFragment() builds a new fragment.
 */
public class PrivacyScreen extends RouterScreen {
  boolean fromRegistration;

  public PrivacyScreen(boolean fromRegistration) {
    this.fromRegistration = fromRegistration;
  }

  @Override
  public Fragment createFragment() {
    return PrivacyFragment.newInstance(fromRegistration);
  }
}
