package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;

public final class HeaterOffSettingsFragmentMembersInjector implements e_2<HeaterOffSettingsFragment> {
  private e_2 baseInjector;

  public HeaterOffSettingsFragmentMembersInjector() {
    this.baseInjector = new ControlServiceFragmentMembersInjector();
  }

  @Override
  public void a(HeaterOffSettingsFragment instance, f_2 dependencyProvider) {
    // Base members are injected first, then this screen's own fields. onCreateView dereferences
    // both fields without a null check, so they must be set before the view is created.
    baseInjector.a(instance, dependencyProvider);
    instance.viewModel = dependencyProvider.a(HeaterSettings.class);
    instance.deviceState = dependencyProvider.a(TelematicsRepository.class);
  }

}
