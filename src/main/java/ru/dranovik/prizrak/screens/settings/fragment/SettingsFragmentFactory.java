/*
 * Supplies SettingsFragment instances. Each createInstance call constructs a new fragment and
 * injects it in the unchanged source scope. Both scope annotation checks return false.
 */
package ru.dranovik.prizrak.screens.settings.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsFragmentFactory implements Factory<SettingsFragment> {
  private MemberInjector<SettingsFragment> membersInjector = new SettingsFragmentMembersInjector();

  @Override
  public SettingsFragment createInstance(Scope provider) {
    final Scope prepared = getTargetScope(provider);
    final SettingsFragment instance = new SettingsFragment();
    membersInjector.inject(instance, prepared);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope source) {
    return source;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
