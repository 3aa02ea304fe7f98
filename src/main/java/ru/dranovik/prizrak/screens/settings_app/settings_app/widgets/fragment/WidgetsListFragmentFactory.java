package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates the fragment and injects its members before returning it, so its fields are set before
 * the view is built.
 */
public final class WidgetsListFragmentFactory implements a<WidgetsListFragment> {

  private e_2<WidgetsListFragment> widgetsFragmentInjector = new WidgetsListFragmentMembersInjector();

  @Override public f_2 d(f_2 delegate) {
    return delegate;
  }

  @Override public WidgetsListFragment a(f_2 dependencyProvider) {
    f_2 prepared = d(dependencyProvider);
    WidgetsListFragment instance = new WidgetsListFragment();
    widgetsFragmentInjector.a(instance, prepared);
    return instance;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }
}
