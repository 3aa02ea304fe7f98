package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import m.e_2;
import m.f_2;

public final class FanTimeSettingsFragmentFactory implements m.a<FanTimeSettingsFragment> {
  private e_2<FanTimeSettingsFragment> membersInjector = 
      new FanTimeSettingsFragmentMembersInjector();

  @Override
  public FanTimeSettingsFragment a(f_2 provider) {
    // d returns the provider unchanged, so the fragment is injected from the caller's provider;
    // each call builds a new fragment.
    f_2 scopedProvider = d(provider);
    FanTimeSettingsFragment fragment = new FanTimeSettingsFragment();
    membersInjector.a(fragment, scopedProvider);
    return fragment;
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public f_2 d(f_2 provider) {
    return provider;
  }
}
