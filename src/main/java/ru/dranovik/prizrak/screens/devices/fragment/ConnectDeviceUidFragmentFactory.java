package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new ConnectDeviceUidFragment on each call. d hands back the same provider, and b and c
 * always return false.
 */
public final class ConnectDeviceUidFragmentFactory implements a<ConnectDeviceUidFragment> {
  private e_2<ConnectDeviceUidFragment> injector = new ConnectDeviceUidFragmentInjector();

  @Override
  public ConnectDeviceUidFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    ConnectDeviceUidFragment fragment = new ConnectDeviceUidFragment();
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
