/*
 * Produces ODBIIErrorsFragment instances. createInstance uses the given scope unchanged as the
 * target, constructs a new fragment and injects its members there. Both scope annotation checks
 * return false.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ODBIIErrorsFragmentFactory implements Factory<ODBIIErrorsFragment> {
  private MemberInjector<ODBIIErrorsFragment> membersInjector = new ODBIIErrorsFragmentMembersInjector();

  @Override
  public ODBIIErrorsFragment createInstance(Scope provider) {
    final Scope prepared = getTargetScope(provider);
    final ODBIIErrorsFragment instance = new ODBIIErrorsFragment();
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
