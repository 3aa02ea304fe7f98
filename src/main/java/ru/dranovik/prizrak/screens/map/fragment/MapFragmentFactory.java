package ru.dranovik.prizrak.screens.map.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds a MapFragment and fills its fields through MapFragmentInjector, using the provider that d
 * returns unchanged.
 */
public final class MapFragmentFactory implements a<MapFragment> {
  private e_2<MapFragment> injector = new MapFragmentInjector();

  @Override
  public MapFragment a(f_2 dependencyProvider) {
    f_2 dp = d(dependencyProvider);
    MapFragment instance = new MapFragment();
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
