package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;

/**
 * fromRegistration goes unchanged to PrivacyFragment.newInstance; each c() builds a new fragment.
 */
public class PrivacyScreen extends k.b.a.h.a.c_2 {
  boolean fromRegistration;

  public PrivacyScreen(boolean fromRegistration) {
    this.fromRegistration = fromRegistration;
  }

  @Override
  public Fragment c() {
    return PrivacyFragment.newInstance(fromRegistration);
  }
}
