package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import m.e_2;
import m.f_2;

public final class HeaterOffSettingsFragmentFactory implements m.a<HeaterOffSettingsFragment> {
  private e_2<HeaterOffSettingsFragment> membersInjector = new HeaterOffSettingsFragmentMembersInjector();

  @Override
  public HeaterOffSettingsFragment a(f_2 dependencyProvider) {
    // d returns the given provider unchanged, so the fragment is injected from the same provider
    // passed to a.
    f_2 screenScope = d(dependencyProvider);
    HeaterOffSettingsFragment fragment = new HeaterOffSettingsFragment();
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
