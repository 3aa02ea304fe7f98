package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class PreheatSettingsFragmentMembersInjector implements e_2<PreheatSettingsFragment> {
  private e_2 baseInjector;

  public PreheatSettingsFragmentMembersInjector() {
    this.baseInjector = new NavToFragmentMembersInjector();
  }

  @Override
  public void a(PreheatSettingsFragment instance, f_2 dependencyProvider) {
    // This uses the NavToFragment base injector, unlike the editing screens. deviceState must be
    // set before getItems runs.
    baseInjector.a(instance, dependencyProvider);
    instance.deviceState = dependencyProvider.a(TelematicsRepository.class);
  }

}
