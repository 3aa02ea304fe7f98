/*
 * Fills a FanTimeSettingsFragment's dependencies from a Toothpick scope: base-class members first
 * through the parent injector, then the view model and the telematics repository.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings;

public final class FanTimeSettingsFragmentMembersInjector 
    implements MemberInjector<FanTimeSettingsFragment> {
  private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(FanTimeSettingsFragment fragment, Scope provider) {
    // The parent runs first so the inherited control-service members are set before this class's
    // own fields.
    parentInjector.inject(fragment, provider);
    fragment.viewModel = provider.getInstance(FanTimerSettings.class);
    fragment.stateProvider = provider.getInstance(TelematicsRepository.class);
  }
}
