/*
 * Fills the fuel tank fragment's fields from a toothpick Scope. The parent injector first sets the
 * base control-service fragment members, then the form, repository and boolean cache are each
 * fetched by class.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.BooleanCache;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;

public final class FuelTankSizeSettingsInjector implements MemberInjector<FuelTankSizeSettingsFragment>
{

  private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject( FuelTankSizeSettingsFragment fragment, Scope scope )
  {
    // Runs first so the base-class members are set before this fragment's own fields.
    parentInjector.inject( fragment, scope );
    fragment.settingsModel = scope.getInstance( FuelTankForm.class );
    fragment.deviceRepository = scope.getInstance( TelematicsRepository.class );
    fragment.limitMapper = scope.getInstance( BooleanCache.class );
  }
}
