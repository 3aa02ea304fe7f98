package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import m.e_2;
import m.f_2;

public final class SensorsSettingsFragmentFactory
  implements m.a<SensorsSettingsFragment>
{
  private e_2<SensorsSettingsFragment> membersInjector = new SensorsSettingsFragmentMembers();

  /**
   * The fragment is built first and its repository is injected afterwards. getItems reads that
   * field, so an instance created outside this factory needs it set before use.
   */
  @Override
  public SensorsSettingsFragment a(f_2 param)
  {
    f_2 localDependencyProvider = d(param);
    SensorsSettingsFragment localSensorsSettingsFragment = new SensorsSettingsFragment();
    this.membersInjector.a(localSensorsSettingsFragment, localDependencyProvider);
    return localSensorsSettingsFragment;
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
   * Returns the given provider unchanged.
   */
  @Override
  public f_2 d(f_2 paramDependencyProvider)
  {
    return paramDependencyProvider;
  }
}
