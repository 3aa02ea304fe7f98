/*
 * Supplies DeviceListFragment instances to Toothpick, passing each new fragment to
 * DeviceListFragmentInjector before returning it.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new DeviceListFragment on each call and injects it with the provider that getTargetScope returns
 * unchanged.
 */
public final class DeviceListFragmentFactory implements Factory<DeviceListFragment> {
  /**
   * Created with the factory and reused for every instance.
   */
  private MemberInjector<DeviceListFragment> injector = new DeviceListFragmentInjector();

  @Override
  public DeviceListFragment createInstance(Scope provider) {
    Scope scopedProvider = getTargetScope(provider);
    DeviceListFragment fragment = new DeviceListFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  /**
   * False: the class has no scope annotation, so any scope may build it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False: no singleton-in-scope marking.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
