package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import app.main.listeners.ResultListener;
import app.core.session.SessionStore;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class MapSettingsFragmentMembersInjector implements e_2<MapSettingsFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * The base fragment's members are injected first. The fields set here are package-private so
   * this same-package class can assign them.
   */
  @Override public void a(MapSettingsFragment instance, f_2 dependencyProvider) {
    baseInjector.a(instance, dependencyProvider);

    instance.settings = dependencyProvider.a(AppPreferences.class);

    instance.tracker = dependencyProvider.a(SessionStore.class);

    instance.router = dependencyProvider.a(ResultListener.class);
  }

}
