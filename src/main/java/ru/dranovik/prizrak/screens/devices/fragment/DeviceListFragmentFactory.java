package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new DeviceListFragment on each call and injects it with the provider that d returns
 * unchanged.
 */
public final class DeviceListFragmentFactory implements a<DeviceListFragment> {
  private e_2<DeviceListFragment> injector = new DeviceListFragmentInjector();

  @Override
  public DeviceListFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    DeviceListFragment fragment = new DeviceListFragment();
    injector.a(fragment, scopedProvider);
    return fragment;
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public f_2 d(f_2 provider) {
    return provider;
  }
}
