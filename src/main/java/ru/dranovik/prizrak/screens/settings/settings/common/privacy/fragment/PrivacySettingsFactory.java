package ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds PrivacySettingsFragment instances and fills their fields from the given scope.
 */
public final class PrivacySettingsFactory implements Factory<PrivacySettingsFragment>
{

  private MemberInjector<PrivacySettingsFragment> injector = new PrivacySettingsInjector();

  @Override
  public boolean hasScopeAnnotation()
  {
    // hasScopeAnnotation() and hasProvidesSingletonInScopeAnnotation() always return false for this factory.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation()
  {
    return false;
  }

  @Override
  public PrivacySettingsFragment createInstance( Scope scope )
  {
    // getTargetScope returns the scope unchanged, so injection uses the caller's scope.
    scope = getTargetScope( scope );
    PrivacySettingsFragment fragment = new PrivacySettingsFragment();
    injector.inject( fragment, scope );
    return fragment;
  }

  @Override
  public Scope getTargetScope( Scope scope )
  {
    return scope;
  }
}
