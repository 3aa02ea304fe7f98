package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment;

import m.e_2;
import m.f_2;

/**
 * Builds FuelTankSizeSettingsFragment instances and fills their fields from the given scope.
 */
public final class FuelTankSizeSettingsFactory implements m.a<FuelTankSizeSettingsFragment>
{

  private e_2<FuelTankSizeSettingsFragment> injector = new FuelTankSizeSettingsInjector();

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
  public FuelTankSizeSettingsFragment a( f_2 scope ) {
    // d returns the scope unchanged, so injection uses the caller's scope.
    scope = d( scope );
    FuelTankSizeSettingsFragment fragment = new FuelTankSizeSettingsFragment();
    injector.a( fragment, scope );
    return fragment;
  }

  @Override
  public f_2 d( f_2 scope ) {
    return scope;
  }
}
