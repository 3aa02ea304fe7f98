/*
 * Toothpick factory that creates GuardSettingsFragment and fills its injected fields from the
 * given scope through GuardSettingsFragmentMembers. The fragment is not tied to any scope
 * annotation, so each createInstance call yields a new instance.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class GuardSettingsFragmentFactory
  implements Factory<GuardSettingsFragment>
{
  private MemberInjector<GuardSettingsFragment> membersInjector = new GuardSettingsFragmentMembers();

  @Override
  public GuardSettingsFragment createInstance(Scope param)
  {
    // The target scope is the incoming scope itself, so dependencies resolve from whatever scope
    // asked for the fragment.
    Scope localDependencyProvider = getTargetScope(param);
    GuardSettingsFragment localGuardSettingsFragment = new GuardSettingsFragment();
    this.membersInjector.inject(localGuardSettingsFragment, localDependencyProvider);
    return localGuardSettingsFragment;
  }

  @Override
  public boolean hasScopeAnnotation()
  {
    // Both flags are false, so Toothpick treats the fragment as unscoped and does not cache it as
    // a singleton.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation()
  {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope paramDependencyProvider)
  {
    return paramDependencyProvider;
  }
}
