/*
 * Fills the dependency fields of WidgetsListFragment from a toothpick Scope. Base-class injection
 * runs first, then AppRouter, AppPreferences, TabListBuilder and SessionStore are resolved.
 * onCreateView needs settings, tabListBuilder and tracker to build both adapters, so injection
 * must happen before the view is created.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;

public final class WidgetsListFragmentMembersInjector implements MemberInjector<WidgetsListFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override public void inject(WidgetsListFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);

    instance.router = dependencyProvider.getInstance(AppRouter.class);

    instance.settings = dependencyProvider.getInstance(AppPreferences.class);

    instance.tabListBuilder = dependencyProvider.getInstance(TabListBuilder.class);

    instance.tracker = dependencyProvider.getInstance(SessionStore.class);
  }

}
