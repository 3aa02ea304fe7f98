/*
 * Builds AboutApplicationFragment instances for the dependency scope. createInstance constructs a
 * new fragment and runs the members injector on it in the same scope it was given. Both annotation
 * checks report false.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutApplicationFragmentFactory implements Factory<AboutApplicationFragment> {
  private MemberInjector<AboutApplicationFragment> membersInjector = new AboutApplicationFragmentMembersInjector();

  @Override
  public AboutApplicationFragment createInstance(Scope provider) {
    final Scope prepared = getTargetScope(provider);
    final AboutApplicationFragment instance = new AboutApplicationFragment();
    membersInjector.inject(instance, prepared);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope source) {
    return source;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
