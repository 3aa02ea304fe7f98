package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import m.e_2;
import m.f_2;

public final class SensorSensitivitySettingsFragmentFactory
  implements m.a<SensorSensitivitySettingsFragment>
{
  private e_2<SensorSensitivitySettingsFragment> membersInjector = new SensorSensitivitySettingsFragmentMembers();

  /**
   * Constructs the fragment, then injects the model and repository, so both stay null until this
   * call returns.
   */
  @Override
  public SensorSensitivitySettingsFragment a(f_2 param)
  {
    f_2 localDependencyProvider = d(param);
    SensorSensitivitySettingsFragment localSensorSensitivitySettingsFragment = new SensorSensitivitySettingsFragment();
    this.membersInjector.a(localSensorSensitivitySettingsFragment, localDependencyProvider);
    return localSensorSensitivitySettingsFragment;
  }

  @Override
  public boolean b()
  {
    return false;
  }

  @Override
  public boolean c()
  {
    return false;
  }

  /**
   * Returns the given provider unchanged, so creation uses it as is.
   */
  @Override
  public f_2 d(f_2 paramDependencyProvider)
  {
    return paramDependencyProvider;
  }
}
