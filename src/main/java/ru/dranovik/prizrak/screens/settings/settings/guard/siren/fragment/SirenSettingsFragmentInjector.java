package ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;

public final class SirenSettingsFragmentInjector implements e_2<SirenSettingsFragment> 
{
  /**
   * The base injector runs first so the inherited control-service members are filled before this
   * screen's own fields.
   */
  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(SirenSettingsFragment component, f_2 provider) 
  {
    baseInjector.a(component, provider);
    // Types are taken from the field declarations: preferences gets SessionStore and commandSender
    // gets AppPreferences. onCreateView reads preferences as the SessionStore.
    component.sirenSettings = provider.a(SensorToggleState.class);
    component.session = provider.a(TelematicsRepository.class);
    component.preferences = provider.a(SessionStore.class);
    component.commandSender = provider.a(AppPreferences.class);
  }
}
