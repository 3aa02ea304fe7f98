package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new DeviceDetailFragment on each call and injects it with the provider that d returns
 * unchanged.
 */
public final class DeviceDetailFragmentFactory implements a<DeviceDetailFragment> {
  private e_2<DeviceDetailFragment> injector = new DeviceDetailFragmentInjector();

  @Override
  public DeviceDetailFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    DeviceDetailFragment fragment = new DeviceDetailFragment();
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
