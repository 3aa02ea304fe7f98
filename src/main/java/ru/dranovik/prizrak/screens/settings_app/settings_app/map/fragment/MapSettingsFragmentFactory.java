/*
 * Builds MapSettingsFragment instances for toothpick. It calls the no-argument constructor, then
 * fills the fields through MapSettingsFragmentMembersInjector using the scope it was given,
 * unchanged. Both annotation flags return false, so the factory declares no scope or singleton
 * binding of its own.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class MapSettingsFragmentFactory implements Factory<MapSettingsFragment> {

  private MemberInjector<MapSettingsFragment> mapFragmentInjector = new MapSettingsFragmentMembersInjector();

  @Override public Scope getTargetScope(Scope delegate) {
    return delegate;
  }

  @Override public MapSettingsFragment createInstance(Scope dependencyProvider) {
    Scope prepared = getTargetScope(dependencyProvider);
    MapSettingsFragment instance = new MapSettingsFragment();
    mapFragmentInjector.inject(instance, prepared);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
