/*
 * Fills the package-private dependency fields of MapSettingsFragment from a toothpick Scope.
 * BaseFragmentMembersInjector runs first for the base class. Then AppPreferences, SessionStore and
 * ResultListener are resolved and assigned. This must finish before onCreateView, which reads
 * settings.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.listeners.ResultListener;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class MapSettingsFragmentMembersInjector implements MemberInjector<MapSettingsFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override public void inject(MapSettingsFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);

    instance.settings = dependencyProvider.getInstance(AppPreferences.class);

    instance.tracker = dependencyProvider.getInstance(SessionStore.class);

    instance.router = dependencyProvider.getInstance(ResultListener.class);
  }

}
