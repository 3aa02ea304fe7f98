/*
 * Toothpick member injector for GuardSettingsFragment: it runs the base-class injector and then
 * sets the repository field from the scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class GuardSettingsFragmentMembers
  implements MemberInjector<GuardSettingsFragment>
{
  private MemberInjector parentInjector = new NavToFragmentMembersInjector();

  @Override
  public void inject(GuardSettingsFragment paramGuardSettingsFragment, Scope paramDependencyProvider)
  {
    // The parent injector runs first so fields inherited from NavToFragment are ready before this
    // class's own field is set.
    this.parentInjector.inject(paramGuardSettingsFragment, paramDependencyProvider);
     paramGuardSettingsFragment.deviceViewModel = paramDependencyProvider.getInstance(TelematicsRepository.class);
  }
}
