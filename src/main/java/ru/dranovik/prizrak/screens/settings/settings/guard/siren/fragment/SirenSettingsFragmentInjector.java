/*
 * Fills a SirenSettingsFragment from a toothpick scope. The base
 * ControlServiceFragmentMembersInjector runs first, so inherited members are set before the
 * fragment's own four fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;

public final class SirenSettingsFragmentInjector implements MemberInjector<SirenSettingsFragment> 
{
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(SirenSettingsFragment component, Scope provider) 
  {
    baseInjector.inject(component, provider);
    // Lookups go by type: preferences gets the SessionStore and commandSender gets the
    // AppPreferences, matching the types declared on the fragment.
    component.sirenSettings = provider.getInstance(SensorToggleState.class);
    component.session = provider.getInstance(TelematicsRepository.class);
    component.preferences = provider.getInstance(SessionStore.class);
    component.commandSender = provider.getInstance(AppPreferences.class);
  }
}
