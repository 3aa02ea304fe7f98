package ru.dranovik.prizrak.screens.devices.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new GsmCodeFragment on each call, using the provider that d returns unchanged.
 */
public final class GsmCodeFragmentFactory implements a<GsmCodeFragment> {
  private e_2<GsmCodeFragment> injector = new GsmCodeFragmentInjector();

  @Override
  public GsmCodeFragment a(f_2 provider) {
    f_2 scopedProvider = d(provider);
    GsmCodeFragment fragment = new GsmCodeFragment();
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
