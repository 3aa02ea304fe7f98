/*
 * Supplies ConnectionProblemsInfoFragment instances to Toothpick: createInstance resolves the
 * target scope, constructs the fragment, then hands it to ConnectionProblemsInfoFragmentInjector.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new ConnectionProblemsInfoFragment on each call. getTargetScope returns the caller's provider
 * unchanged, and hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class ConnectionProblemsInfoFragmentFactory implements Factory<ConnectionProblemsInfoFragment> {
  /**
   * One injector per factory, reused for every instance this factory creates.
   */
  private MemberInjector<ConnectionProblemsInfoFragment> injector = new ConnectionProblemsInfoFragmentInjector();

  @Override
  public ConnectionProblemsInfoFragment createInstance(Scope provider) {
    Scope scopedProvider = getTargetScope(provider);
    ConnectionProblemsInfoFragment fragment = new ConnectionProblemsInfoFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  /**
   * False means the class has no scope annotation, so Toothpick does not tie it to a particular
   * scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
