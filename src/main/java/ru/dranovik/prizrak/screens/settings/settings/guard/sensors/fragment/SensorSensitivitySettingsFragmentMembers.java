package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;

/**
 * Toothpick member injector for SensorSensitivitySettingsFragment: it runs the base
 * control-service injector and then sets the sensitivity state and the repository from the scope.
 */
public final class SensorSensitivitySettingsFragmentMembers
  implements MemberInjector<SensorSensitivitySettingsFragment>
{
  private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(SensorSensitivitySettingsFragment paramSensorSensitivitySettingsFragment, Scope paramDependencyProvider)
  {
    // The base fragment's fields are injected before this class's own fields.
    this.parentInjector.inject(paramSensorSensitivitySettingsFragment, paramDependencyProvider);
     // Whether the same SensorSensitivityState instance is shared between openings of the screen
     // depends on how the scope binds it, which decides whether its saved baselines carry over.
     paramSensorSensitivitySettingsFragment.sensitivityState = paramDependencyProvider.getInstance(SensorSensitivityState.class);
     paramSensorSensitivitySettingsFragment.deviceViewModel = paramDependencyProvider.getInstance(TelematicsRepository.class);
  }
}
