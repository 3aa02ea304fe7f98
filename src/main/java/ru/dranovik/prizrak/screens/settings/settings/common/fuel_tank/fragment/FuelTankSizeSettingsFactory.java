package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds FuelTankSizeSettingsFragment instances and fills their fields from the given scope.
 */
public final class FuelTankSizeSettingsFactory implements Factory<FuelTankSizeSettingsFragment>
{

  private MemberInjector<FuelTankSizeSettingsFragment> injector = new FuelTankSizeSettingsInjector();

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
  public FuelTankSizeSettingsFragment createInstance( Scope scope ) {
    // getTargetScope returns the scope unchanged, so injection uses the caller's scope.
    scope = getTargetScope( scope );
    FuelTankSizeSettingsFragment fragment = new FuelTankSizeSettingsFragment();
    injector.inject( fragment, scope );
    return fragment;
  }

  @Override
  public Scope getTargetScope( Scope scope ) {
    return scope;
  }
}
