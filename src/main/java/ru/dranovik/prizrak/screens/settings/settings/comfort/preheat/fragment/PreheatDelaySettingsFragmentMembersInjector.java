/*
 * Injects a PreheatDelaySettingsFragment from a Toothpick scope.
 * ControlServiceFragmentMembersInjector runs first, then the PreHeaterDelayFirst model and
 * TelematicsRepository are resolved.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst;

public final class PreheatDelaySettingsFragmentMembersInjector implements MemberInjector<PreheatDelaySettingsFragment> {
  private MemberInjector baseInjector;

  public PreheatDelaySettingsFragmentMembersInjector() {
    this.baseInjector = new ControlServiceFragmentMembersInjector();
  }

  @Override
  public void inject(PreheatDelaySettingsFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);
    // Each preheat screen asks for a different model class, so this lookup must stay
    // PreHeaterDelayFirst for the delay screen to bind its own model.
    instance.viewModel = dependencyProvider.getInstance(PreHeaterDelayFirst.class);
    instance.deviceState = dependencyProvider.getInstance(TelematicsRepository.class);
  }

}
