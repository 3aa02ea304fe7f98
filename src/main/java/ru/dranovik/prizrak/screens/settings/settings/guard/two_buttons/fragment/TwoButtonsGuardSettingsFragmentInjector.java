/*
 * Fills a TwoButtonsGuardSettingsFragment from a toothpick scope. BaseFragmentMembersInjector sets
 * the inherited members first, then the three screen fields are looked up by type.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState;

public final class TwoButtonsGuardSettingsFragmentInjector implements MemberInjector<TwoButtonsGuardSettingsFragment> 
{
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(TwoButtonsGuardSettingsFragment component, Scope provider) 
  {
    baseInjector.inject(component, provider);
    // Each lookup uses the scope the factory passed in, the same one the base injector used.
    component.guardSettings = provider.getInstance(ObservableSwitchState.class);
    component.session = provider.getInstance(TelematicsRepository.class);
    component.commandSender = provider.getInstance(AppPreferences.class);
  }
}
