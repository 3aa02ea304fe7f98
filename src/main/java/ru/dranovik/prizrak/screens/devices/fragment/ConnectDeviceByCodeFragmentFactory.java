package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new ConnectDeviceByCodeFragment on each call. getTargetScope returns the caller's provider
 * unchanged, and hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class ConnectDeviceByCodeFragmentFactory implements Factory<ConnectDeviceByCodeFragment> {
  private MemberInjector<ConnectDeviceByCodeFragment> injector = new ConnectDeviceByCodeFragmentInjector();

  @Override
  public ConnectDeviceByCodeFragment createInstance(Scope provider) {
    Scope scopedProvider = getTargetScope(provider);
    ConnectDeviceByCodeFragment fragment = new ConnectDeviceByCodeFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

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
