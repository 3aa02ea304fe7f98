package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class SensorsSettingsFragmentMembers
  implements e_2<SensorsSettingsFragment>
{
  private e_2 parentInjector = new NavToFragmentMembersInjector();

  /**
   * Parent injection comes first, then the repository that getItems reads.
   */
  @Override
  public void a(SensorsSettingsFragment paramSensorsSettingsFragment, f_2 paramDependencyProvider)
  {
    this.parentInjector.a(paramSensorsSettingsFragment, paramDependencyProvider);
     paramSensorsSettingsFragment.deviceViewModel = paramDependencyProvider.a(TelematicsRepository.class);
  }
}
