/*
 * Toothpick factory that creates SensorSensitivitySettingsFragment and injects its state model and
 * repository through SensorSensitivitySettingsFragmentMembers. Because both scope flags are false,
 * each call makes a new, unscoped fragment.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SensorSensitivitySettingsFragmentFactory
  implements Factory<SensorSensitivitySettingsFragment>
{
  private MemberInjector<SensorSensitivitySettingsFragment> membersInjector = new SensorSensitivitySettingsFragmentMembers();

  @Override
  public SensorSensitivitySettingsFragment createInstance(Scope param)
  {
    // The incoming scope is used as is, so the state model and repository come from the caller's
    // scope.
    Scope localDependencyProvider = getTargetScope(param);
    SensorSensitivitySettingsFragment localSensorSensitivitySettingsFragment = new SensorSensitivitySettingsFragment();
    // Injection happens before the fragment is returned, so its fields are set before Android
    // calls onCreateView.
    this.membersInjector.inject(localSensorSensitivitySettingsFragment, localDependencyProvider);
    return localSensorSensitivitySettingsFragment;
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
