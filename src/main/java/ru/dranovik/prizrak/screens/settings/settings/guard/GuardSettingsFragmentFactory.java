package ru.dranovik.prizrak.screens.settings.settings.guard;

import m.e_2;
import m.f_2;

public final class GuardSettingsFragmentFactory
  implements m.a<GuardSettingsFragment>
{
  private e_2<GuardSettingsFragment> membersInjector = new GuardSettingsFragmentMembers();

  /**
   * Builds the fragment first and injects its fields afterwards, so injected fields are still null
   * inside the constructor.
   */
  @Override
  public GuardSettingsFragment a(f_2 param)
  {
    f_2 localDependencyProvider = d(param);
    GuardSettingsFragment localGuardSettingsFragment = new GuardSettingsFragment();
    this.membersInjector.a(localGuardSettingsFragment, localDependencyProvider);
    return localGuardSettingsFragment;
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
