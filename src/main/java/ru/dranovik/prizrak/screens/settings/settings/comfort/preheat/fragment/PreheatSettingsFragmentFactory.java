package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import m.e_2;
import m.f_2;

public final class PreheatSettingsFragmentFactory implements m.a<PreheatSettingsFragment> {
  private e_2<PreheatSettingsFragment> membersInjector = new PreheatSettingsFragmentMembersInjector();

  @Override
  public PreheatSettingsFragment a(f_2 dependencyProvider) {
    // d returns the given provider unchanged, so injection uses the provider passed to a.
    f_2 screenScope = d(dependencyProvider);
    PreheatSettingsFragment fragment = new PreheatSettingsFragment();
    // Injection finishes before return, so getItems never sees an unset repository.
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
