package ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates the fragment and injects its members before returning it, so its fields are set before
 * the view is built.
 */
public final class SoundSettingsFragmentFactory implements a<SoundSettingsFragment> {

  private e_2<SoundSettingsFragment> soundFragmentInjector = new SoundSettingsFragmentMembersInjector();

  @Override public f_2 d(f_2 delegate) {
    return delegate;
  }

  @Override public SoundSettingsFragment a(f_2 dependencyProvider) {
    f_2 prepared = d(dependencyProvider);
    SoundSettingsFragment instance = new SoundSettingsFragment();
    soundFragmentInjector.a(instance, prepared);
    return instance;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }
}
