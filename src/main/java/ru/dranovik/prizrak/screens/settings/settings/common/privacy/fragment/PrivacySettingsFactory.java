package ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment;

import m.e_2;
import m.f_2;

/**
 * Builds PrivacySettingsFragment instances and fills their fields from the given scope.
 */
public final class PrivacySettingsFactory implements m.a<PrivacySettingsFragment>
{

  private e_2<PrivacySettingsFragment> injector = new PrivacySettingsInjector();

  @Override
  public boolean b()
  {
    // b() and c() always return false for this factory.
    return false;
  }

  @Override
  public boolean c()
  {
    return false;
  }

  @Override
  public PrivacySettingsFragment a( f_2 scope )
  {
    // d returns the scope unchanged, so injection uses the caller's scope.
    scope = d( scope );
    PrivacySettingsFragment fragment = new PrivacySettingsFragment();
    injector.a( fragment, scope );
    return fragment;
  }

  @Override
  public f_2 d( f_2 scope )
  {
    return scope;
  }
}
