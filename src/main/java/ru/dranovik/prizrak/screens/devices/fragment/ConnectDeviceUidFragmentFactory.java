package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new ConnectDeviceUidFragment on each call. getTargetScope hands back the same provider, and hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation
 * always return false.
 */
public final class ConnectDeviceUidFragmentFactory implements Factory<ConnectDeviceUidFragment> {
  private MemberInjector<ConnectDeviceUidFragment> injector = new ConnectDeviceUidFragmentInjector();

  @Override
  public ConnectDeviceUidFragment createInstance(Scope provider) {
    Scope scopedProvider = getTargetScope(provider);
    ConnectDeviceUidFragment fragment = new ConnectDeviceUidFragment();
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
