package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;

public final class PreheatTempSettingsFragmentMembersInjector implements e_2<PreheatTempSettingsFragment> {
  private e_2 baseInjector;

  public PreheatTempSettingsFragmentMembersInjector() {
    this.baseInjector = new ControlServiceFragmentMembersInjector();
  }

  @Override
  public void a(PreheatTempSettingsFragment instance, f_2 dependencyProvider) {
    // Base members go first. onCreateView dereferences viewModel and deviceState without a null
    // check, so both must be set before the view exists.
    baseInjector.a(instance, dependencyProvider);
    instance.viewModel = dependencyProvider.a(PreHeaterDelaySecond.class);
    instance.deviceState = dependencyProvider.a(TelematicsRepository.class);
  }

}
