/*
 * Creates a PreheatSettingsFragment for Toothpick and injects it through
 * PreheatSettingsFragmentMembersInjector, producing a new fragment on every call.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class PreheatSettingsFragmentFactory implements Factory<PreheatSettingsFragment> {
  private MemberInjector<PreheatSettingsFragment> membersInjector = new PreheatSettingsFragmentMembersInjector();

  @Override
  public PreheatSettingsFragment createInstance(Scope dependencyProvider) {
    // getTargetScope returns the given provider unchanged, so injection uses the provider passed to createInstance.
    Scope screenScope = getTargetScope(dependencyProvider);
    PreheatSettingsFragment fragment = new PreheatSettingsFragment();
    membersInjector.inject(fragment, screenScope);
    return fragment;
  }

  /**
   * Both flags return false, so the factory is not bound to a scope and keeps no instance; each
   * request builds a new fragment.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope dependencyProvider) {
    return dependencyProvider;
  }

}
