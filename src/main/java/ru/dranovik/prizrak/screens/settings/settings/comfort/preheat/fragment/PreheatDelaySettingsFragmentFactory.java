package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import m.e_2;
import m.f_2;

public final class PreheatDelaySettingsFragmentFactory implements m.a<PreheatDelaySettingsFragment> {
  private e_2<PreheatDelaySettingsFragment> membersInjector = new PreheatDelaySettingsFragmentMembersInjector();

  @Override
  public PreheatDelaySettingsFragment a(f_2 dependencyProvider) {
    // d returns the given provider unchanged, so injection uses the provider passed to a.
    f_2 screenScope = d(dependencyProvider);
    PreheatDelaySettingsFragment fragment = new PreheatDelaySettingsFragment();
    // Fields are filled before the fragment is returned, so callers never receive it uninjected.
    membersInjector.a(fragment, screenScope);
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
  public f_2 d(f_2 dependencyProvider) {
    return dependencyProvider;
  }

}
