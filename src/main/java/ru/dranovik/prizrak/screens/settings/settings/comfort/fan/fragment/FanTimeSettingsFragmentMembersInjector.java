package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings;

public final class FanTimeSettingsFragmentMembersInjector 
    implements e_2<FanTimeSettingsFragment> {
  private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(FanTimeSettingsFragment fragment, f_2 provider) {
    // Parent injection runs first so the base fragment's fields are set before the view model and
    // repository are assigned.
    parentInjector.a(fragment, provider);
    fragment.viewModel = provider.a(FanTimerSettings.class);
    fragment.stateProvider = provider.a(TelematicsRepository.class);
  }
}
