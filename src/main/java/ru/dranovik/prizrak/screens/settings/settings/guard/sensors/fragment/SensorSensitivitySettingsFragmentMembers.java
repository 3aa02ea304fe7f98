package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;

public final class SensorSensitivitySettingsFragmentMembers
  implements e_2<SensorSensitivitySettingsFragment>
{
  private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

  /**
   * Base service fragment fields are injected before the state model and the repository. The
   * sensitivity model comes from the provider rather than being created here.
   */
  @Override
  public void a(SensorSensitivitySettingsFragment paramSensorSensitivitySettingsFragment, f_2 paramDependencyProvider)
  {
    this.parentInjector.a(paramSensorSensitivitySettingsFragment, paramDependencyProvider);
     paramSensorSensitivitySettingsFragment.sensitivityState = paramDependencyProvider.a(SensorSensitivityState.class);
     paramSensorSensitivitySettingsFragment.deviceViewModel = paramDependencyProvider.a(TelematicsRepository.class);
  }
}
