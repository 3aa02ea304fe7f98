/*
 * Builds TrackDetailsFragment for Toothpick: createInstance keeps the given scope, constructs the
 * fragment and fills it through TrackDetailsFragmentInjector. Neither annotation flag is set, so
 * no scope binding or singleton caching applies.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class TrackDetailsFragmentFactory implements Factory<TrackDetailsFragment> {
  private MemberInjector<TrackDetailsFragment> injector = new TrackDetailsFragmentInjector();

  @Override
  public TrackDetailsFragment createInstance(Scope dependencyProvider) {
    Scope dp = getTargetScope(dependencyProvider);
    TrackDetailsFragment instance = new TrackDetailsFragment();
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
