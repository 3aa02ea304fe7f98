package ru.dranovik.prizrak.screens.map.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds a TrackDetailsFragment with no arguments. Its track id comes only from a later
 * setArguments, as in newInstance.
 */
public final class TrackDetailsFragmentFactory implements a<TrackDetailsFragment> {
  private e_2<TrackDetailsFragment> injector = new TrackDetailsFragmentInjector();

  @Override
  public TrackDetailsFragment a(f_2 dependencyProvider) {
    f_2 dp = d(dependencyProvider);
    TrackDetailsFragment instance = new TrackDetailsFragment();
    injector.a(instance, dp);
    return instance;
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
  public f_2 d(f_2 dependencyProvider) {
    return dependencyProvider;
  }
}
