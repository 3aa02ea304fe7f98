/*
 * Toothpick factory that creates SensorsSettingsFragment and injects its repository through
 * SensorsSettingsFragmentMembers. Both scope flags are false, so each call makes a new unscoped
 * fragment, resolved from the scope it was given.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SensorsSettingsFragmentFactory
  implements Factory<SensorsSettingsFragment>
{
  private MemberInjector<SensorsSettingsFragment> membersInjector = new SensorsSettingsFragmentMembers();

  @Override
  public SensorsSettingsFragment createInstance(Scope param)
  {
    // getTargetScope returns its argument, so injection uses the caller's scope directly.
    Scope localDependencyProvider = getTargetScope(param);
    SensorsSettingsFragment localSensorsSettingsFragment = new SensorsSettingsFragment();
    this.membersInjector.inject(localSensorsSettingsFragment, localDependencyProvider);
    return localSensorsSettingsFragment;
  }

  @Override
  public boolean hasScopeAnnotation()
  {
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
