/*
 * Produces DeviceDetailFragment instances for Toothpick, with DeviceDetailFragmentInjector filling
 * their fields right after construction.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new DeviceDetailFragment on each call and injects it with the provider that getTargetScope returns
 * unchanged.
 */
public final class DeviceDetailFragmentFactory implements Factory<DeviceDetailFragment> {
  private MemberInjector<DeviceDetailFragment> injector = new DeviceDetailFragmentInjector();

  @Override
  public DeviceDetailFragment createInstance(Scope provider) {
    // The scope is chosen before construction so that injection uses it.
    Scope scopedProvider = getTargetScope(provider);
    DeviceDetailFragment fragment = new DeviceDetailFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * False: the class is not marked as a singleton within its scope.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
