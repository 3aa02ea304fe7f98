/*
 * Injects a PreheatTempSettingsFragment from one Toothpick scope.
 * ControlServiceFragmentMembersInjector runs first, then the PreHeaterDelaySecond model and the
 * TelematicsRepository are resolved.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;

public final class PreheatTempSettingsFragmentMembersInjector implements MemberInjector<PreheatTempSettingsFragment> {
  private MemberInjector baseInjector;

  public PreheatTempSettingsFragmentMembersInjector() {
    this.baseInjector = new ControlServiceFragmentMembersInjector();
  }

  @Override
  public void inject(PreheatTempSettingsFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);
    // The fragment binds whatever this lookup returns, so the scope's binding of
    // PreHeaterDelaySecond decides which model instance the screen shows.
    instance.viewModel = dependencyProvider.getInstance(PreHeaterDelaySecond.class);
    instance.deviceState = dependencyProvider.getInstance(TelematicsRepository.class);
  }

}
