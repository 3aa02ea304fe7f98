/*
 * Builds SoundSettingsFragment instances for toothpick. It calls the no-argument constructor, then
 * fills the fields through SoundSettingsFragmentMembersInjector using the given scope, unchanged.
 * Both annotation flags return false, so no scope or singleton binding is declared here.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SoundSettingsFragmentFactory implements Factory<SoundSettingsFragment> {

  private MemberInjector<SoundSettingsFragment> soundFragmentInjector = new SoundSettingsFragmentMembersInjector();

  @Override public Scope getTargetScope(Scope delegate) {
    return delegate;
  }

  @Override public SoundSettingsFragment createInstance(Scope dependencyProvider) {
    Scope prepared = getTargetScope(dependencyProvider);
    SoundSettingsFragment instance = new SoundSettingsFragment();
    soundFragmentInjector.inject(instance, prepared);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
