/*
 * Builds ConnectDeviceFragment instances for Toothpick and hands field setup to
 * ConnectDeviceFragmentInjector once the object exists.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new ConnectDeviceFragment on each call and injects it with the provider that getTargetScope
 * returns.
 */
public final class ConnectDeviceFragmentFactory implements Factory<ConnectDeviceFragment> {
  private MemberInjector<ConnectDeviceFragment> injector = new ConnectDeviceFragmentInjector();

  @Override
  public ConnectDeviceFragment createInstance(Scope provider) {
    // The scope is resolved first so the injector reads from the scope that getTargetScope chose,
    // which here is the caller's.
    Scope scopedProvider = getTargetScope(provider);
    ConnectDeviceFragment fragment = new ConnectDeviceFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  /**
   * False: the class carries no scope annotation, so any scope may create it.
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
