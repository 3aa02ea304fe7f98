package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment;

import app.main.telematics.BooleanCache;
import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.e.a.FuelTankForm;

/**
 * Sets the package-private fields of FuelTankSizeSettingsFragment. It must stay in the same
 * package as the fragment.
 */
public final class FuelTankSizeSettingsInjector implements e_2<FuelTankSizeSettingsFragment>
{

  private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a( FuelTankSizeSettingsFragment fragment, f_2 scope )
  {
    // The parent injector runs first, so the inherited base fragment fields are filled before this
    // screen's own fields.
    parentInjector.a( fragment, scope );
    fragment.settingsModel = scope.a( FuelTankForm.class );
    fragment.deviceRepository = scope.a( TelematicsRepository.class );
    fragment.limitMapper = scope.a( BooleanCache.class );
  }
}
