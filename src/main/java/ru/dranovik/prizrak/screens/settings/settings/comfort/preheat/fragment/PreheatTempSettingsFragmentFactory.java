/*
 * Gives Toothpick a new PreheatTempSettingsFragment on each createInstance call, after
 * PreheatTempSettingsFragmentMembersInjector has filled its fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class PreheatTempSettingsFragmentFactory implements Factory<PreheatTempSettingsFragment> {
  private MemberInjector<PreheatTempSettingsFragment> membersInjector = new PreheatTempSettingsFragmentMembersInjector();

  @Override
  public PreheatTempSettingsFragment createInstance(Scope dependencyProvider) {
    // getTargetScope returns the given provider unchanged, so injection uses the provider passed to createInstance.
    Scope screenScope = getTargetScope(dependencyProvider);
    PreheatTempSettingsFragment fragment = new PreheatTempSettingsFragment();
    membersInjector.inject(fragment, screenScope);
    return fragment;
  }

  /**
   * No scope annotation and no singleton caching are declared, so the fragment can be created in
   * whichever scope asks for it and is never reused.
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
