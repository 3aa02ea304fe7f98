package ru.dranovik.prizrak.screens.settings.settings.guard;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class GuardSettingsFragmentMembers
  implements e_2<GuardSettingsFragment>
{
  private e_2 parentInjector = new NavToFragmentMembersInjector();

  /**
   * Parent injection runs first, so base fragment fields are set before this fragment's own
   * repository field.
   */
  @Override
  public void a(GuardSettingsFragment paramGuardSettingsFragment, f_2 paramDependencyProvider)
  {
    this.parentInjector.a(paramGuardSettingsFragment, paramDependencyProvider);
     paramGuardSettingsFragment.deviceViewModel = paramDependencyProvider.a(TelematicsRepository.class);
  }
}
