/*
 * Builds WidgetsListFragment instances for toothpick. It calls the no-argument constructor, then
 * fills the fields through WidgetsListFragmentMembersInjector using the given scope, unchanged.
 * Both annotation flags return false, so the factory declares no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class WidgetsListFragmentFactory implements Factory<WidgetsListFragment> {

  private MemberInjector<WidgetsListFragment> widgetsFragmentInjector = new WidgetsListFragmentMembersInjector();

  @Override public Scope getTargetScope(Scope delegate) {
    return delegate;
  }

  @Override public WidgetsListFragment createInstance(Scope dependencyProvider) {
    Scope prepared = getTargetScope(dependencyProvider);
    WidgetsListFragment instance = new WidgetsListFragment();
    widgetsFragmentInjector.inject(instance, prepared);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
