package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class FanTimeSettingsFragmentFactory implements Factory<FanTimeSettingsFragment> {
  private MemberInjector<FanTimeSettingsFragment> membersInjector = 
      new FanTimeSettingsFragmentMembersInjector();

  @Override
  public FanTimeSettingsFragment createInstance(Scope provider) {
    // getTargetScope returns the provider unchanged, so the fragment is injected from the caller's provider;
    // each call builds a new fragment.
    Scope scopedProvider = getTargetScope(provider);
    FanTimeSettingsFragment fragment = new FanTimeSettingsFragment();
    membersInjector.inject(fragment, scopedProvider);
    return fragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
