package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates the fragment and injects its members before returning it, so its fields are set before
 * the view is built.
 */
public final class MapSettingsFragmentFactory implements a<MapSettingsFragment> {

  private e_2<MapSettingsFragment> mapFragmentInjector = new MapSettingsFragmentMembersInjector();

  @Override public f_2 d(f_2 delegate) {
    return delegate;
  }

  @Override public MapSettingsFragment a(f_2 dependencyProvider) {
    f_2 prepared = d(dependencyProvider);
    MapSettingsFragment instance = new MapSettingsFragment();
    mapFragmentInjector.a(instance, prepared);
    return instance;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }
}
