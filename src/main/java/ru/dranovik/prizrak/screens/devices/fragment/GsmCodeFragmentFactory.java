/*
 * Supplies GsmCodeFragment instances to Toothpick, with GsmCodeFragmentInjector filling each one's
 * fields right after construction.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new GsmCodeFragment on each call, using the provider that getTargetScope returns unchanged.
 */
public final class GsmCodeFragmentFactory implements Factory<GsmCodeFragment> {
  private MemberInjector<GsmCodeFragment> injector = new GsmCodeFragmentInjector();

  @Override
  public GsmCodeFragment createInstance(Scope provider) {
    Scope scopedProvider = getTargetScope(provider);
    GsmCodeFragment fragment = new GsmCodeFragment();
    // Injection happens before the fragment is returned, so callers get it with its fields already
    // set.
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  /**
   * False: no scope annotation, so any scope may create it.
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
