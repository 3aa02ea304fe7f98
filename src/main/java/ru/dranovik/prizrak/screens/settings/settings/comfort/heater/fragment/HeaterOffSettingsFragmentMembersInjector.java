/*
 * Fills a HeaterOffSettingsFragment's dependencies from a Toothpick scope.
 * ControlServiceFragmentMembersInjector runs first, then the HeaterSettings model and
 * TelematicsRepository are resolved from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;

public final class HeaterOffSettingsFragmentMembersInjector implements MemberInjector<HeaterOffSettingsFragment> {
  private MemberInjector baseInjector;

  public HeaterOffSettingsFragmentMembersInjector() {
    this.baseInjector = new ControlServiceFragmentMembersInjector();
  }

  @Override
  public void inject(HeaterOffSettingsFragment instance, Scope dependencyProvider) {
    // The base injector runs before the two field assignments, so whatever it sets is in place
    // first; every lookup uses the one scope passed in.
    baseInjector.inject(instance, dependencyProvider);
    instance.viewModel = dependencyProvider.getInstance(HeaterSettings.class);
    instance.deviceState = dependencyProvider.getInstance(TelematicsRepository.class);
  }

}
