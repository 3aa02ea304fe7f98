/*
 * Builds SupportFormFragment instances for toothpick. It calls the no-argument constructor, then
 * fills the fields through SupportFormFragmentMembersInjector using the given scope, unchanged.
 * Both annotation flags return false, so no scope or singleton binding is declared here.
 */
package ru.dranovik.prizrak.screens.support;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SupportFormFragmentFactory implements Factory<SupportFormFragment> {

  private MemberInjector<SupportFormFragment> supportFragmentInjector = new SupportFormFragmentMembersInjector();

  @Override public Scope getTargetScope(Scope delegate) {
    return delegate;
  }

  @Override public SupportFormFragment createInstance(Scope dependencyProvider) {
    Scope prepared = getTargetScope(dependencyProvider);
    SupportFormFragment instance = new SupportFormFragment();
    supportFragmentInjector.inject(instance, prepared);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
