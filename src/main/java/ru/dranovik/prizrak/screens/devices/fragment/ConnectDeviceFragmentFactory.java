package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new ConnectDeviceFragment on each call and injects it with the provider that d
 * returns.
 */
public final class ConnectDeviceFragmentFactory implements a<ConnectDeviceFragment> {
  private e_2<ConnectDeviceFragment> injector = new ConnectDeviceFragmentInjector();

  @Override
  public ConnectDeviceFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    ConnectDeviceFragment fragment = new ConnectDeviceFragment();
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
    // The provider is returned unchanged.
    return provider;
  }
}
