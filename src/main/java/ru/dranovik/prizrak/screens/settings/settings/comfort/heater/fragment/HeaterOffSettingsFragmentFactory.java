/*
 * Builds a new HeaterOffSettingsFragment for Toothpick on every createInstance call, and fills its
 * fields through HeaterOffSettingsFragmentMembersInjector before returning it.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class HeaterOffSettingsFragmentFactory implements Factory<HeaterOffSettingsFragment> {
  private MemberInjector<HeaterOffSettingsFragment> membersInjector = new HeaterOffSettingsFragmentMembersInjector();

  @Override
  public HeaterOffSettingsFragment createInstance(Scope dependencyProvider) {
    // getTargetScope returns the given provider unchanged, so the fragment is injected from the same provider
    // passed to createInstance.
    Scope screenScope = getTargetScope(dependencyProvider);
    HeaterOffSettingsFragment fragment = new HeaterOffSettingsFragment();
    membersInjector.inject(fragment, screenScope);
    return fragment;
  }

  /**
   * Both flags are false, so the factory is tied to no scope and each request for the fragment
   * gets a new instance rather than a cached one.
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
