/*
 * Toothpick member injector for SensorsSettingsFragment: it runs the NavToFragment injector and
 * then sets the repository from the scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class SensorsSettingsFragmentMembers
  implements MemberInjector<SensorsSettingsFragment>
{
  private MemberInjector parentInjector = new NavToFragmentMembersInjector();

  @Override
  public void inject(SensorsSettingsFragment paramSensorsSettingsFragment, Scope paramDependencyProvider)
  {
    // Parent fields are injected first, then this class's repository field.
    this.parentInjector.inject(paramSensorsSettingsFragment, paramDependencyProvider);
     paramSensorsSettingsFragment.deviceViewModel = paramDependencyProvider.getInstance(TelematicsRepository.class);
  }
}
