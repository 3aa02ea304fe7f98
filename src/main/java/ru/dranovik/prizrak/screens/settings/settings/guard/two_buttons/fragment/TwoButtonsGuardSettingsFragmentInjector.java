package ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState;

/**
 * This uses the plain BaseFragmentMembersInjector because the screen extends BaseFragment, not the
 * control-service base.
 */
public final class TwoButtonsGuardSettingsFragmentInjector implements e_2<TwoButtonsGuardSettingsFragment> 
{
  /**
   * The base members are injected before this screen's three fields.
   */
  private e_2 baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void a(TwoButtonsGuardSettingsFragment component, f_2 provider) 
  {
    baseInjector.a(component, provider);
    component.guardSettings = provider.a(ObservableSwitchState.class);
    component.session = provider.a(TelematicsRepository.class);
    component.commandSender = provider.a(AppPreferences.class);
  }
}
