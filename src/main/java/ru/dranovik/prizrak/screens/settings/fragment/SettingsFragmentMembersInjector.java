/*
 * Fills a SettingsFragment's injected fields. The control service fragment injector runs first for
 * the inherited fields. Then the menu builder, telematics repository, session store and router are
 * each looked up in the same scope and assigned to the fields the fragment reads.
 */
package ru.dranovik.prizrak.screens.settings.fragment;

import nav.core.AppRouter;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settingsmenu.SettingsMenuBuilder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsFragmentMembersInjector implements MemberInjector<SettingsFragment> {
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(SettingsFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(SettingsMenuBuilder.class);
    instance.stateStore = provider.getInstance(TelematicsRepository.class);
    instance.connectionState = provider.getInstance(SessionStore.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
