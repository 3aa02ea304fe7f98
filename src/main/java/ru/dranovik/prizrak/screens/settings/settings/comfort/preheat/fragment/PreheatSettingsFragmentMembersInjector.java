/*
 * Injects a PreheatSettingsFragment. Unlike the control-service screens, its base step is
 * NavToFragmentMembersInjector, after which the TelematicsRepository is resolved from the same
 * scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class PreheatSettingsFragmentMembersInjector implements MemberInjector<PreheatSettingsFragment> {
  private MemberInjector baseInjector;

  public PreheatSettingsFragmentMembersInjector() {
    this.baseInjector = new NavToFragmentMembersInjector();
  }

  @Override
  public void inject(PreheatSettingsFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);
    // getItems reads this repository, so it must be set before the menu is built.
    instance.deviceState = dependencyProvider.getInstance(TelematicsRepository.class);
  }

}
