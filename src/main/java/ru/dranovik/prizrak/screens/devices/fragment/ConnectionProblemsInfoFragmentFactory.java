package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new ConnectionProblemsInfoFragment on each call. d returns the caller's provider
 * unchanged, and b and c always return false.
 */
public final class ConnectionProblemsInfoFragmentFactory implements a<ConnectionProblemsInfoFragment> {
  private e_2<ConnectionProblemsInfoFragment> injector = new ConnectionProblemsInfoFragmentInjector();

  @Override
  public ConnectionProblemsInfoFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    ConnectionProblemsInfoFragment fragment = new ConnectionProblemsInfoFragment();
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
