/*
 * Supplies Toothpick with a way to build MapFragment: createInstance takes the scope it is given,
 * constructs a new fragment and hands both to MapFragmentInjector.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds a MapFragment and fills its fields through MapFragmentInjector, using the provider that getTargetScope
 * returns unchanged.
 */
public final class MapFragmentFactory implements Factory<MapFragment> {
  private MemberInjector<MapFragment> injector = new MapFragmentInjector();

  @Override
  public MapFragment createInstance(Scope dependencyProvider) {
    Scope dp = getTargetScope(dependencyProvider);
    MapFragment instance = new MapFragment();
    injector.inject(instance, dp);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope dependencyProvider) {
    return dependencyProvider;
  }
}
