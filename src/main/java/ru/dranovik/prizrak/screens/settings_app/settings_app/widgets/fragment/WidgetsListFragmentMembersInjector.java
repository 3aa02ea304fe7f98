package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import app.core.session.SessionStore;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;

public final class WidgetsListFragmentMembersInjector implements e_2<WidgetsListFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * The base fragment's members are injected first. Router, settings, tab builder and tracker are
   * then set on the package-private fields.
   */
  @Override public void a(WidgetsListFragment instance, f_2 dependencyProvider) {
    baseInjector.a(instance, dependencyProvider);

    instance.router = dependencyProvider.a(k.b.a.f_2.class);

    instance.settings = dependencyProvider.a(AppPreferences.class);

    instance.tabListBuilder = dependencyProvider.a(TabListBuilder.class);

    instance.tracker = dependencyProvider.a(SessionStore.class);
  }

}
