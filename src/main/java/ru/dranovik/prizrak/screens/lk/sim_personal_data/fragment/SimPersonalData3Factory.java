/*
 * Builds SimPersonalData3Fragment objects for the Toothpick container. Each call creates a new
 * fragment and fills it through SimPersonalData3Injector from the parent scope.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimPersonalData3Factory implements Factory<SimPersonalData3Fragment> {
  private MemberInjector<SimPersonalData3Fragment> injector = new SimPersonalData3Injector();

  @Override
  public SimPersonalData3Fragment createInstance(Scope parentDependencies) {
    Scope dependencies = getTargetScope(parentDependencies);
    SimPersonalData3Fragment instance = new SimPersonalData3Fragment();
    // Injected before being returned.
    injector.inject(instance, dependencies);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Not tied to a scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope parentDependencies) {
    // The parent scope, unchanged.
    return parentDependencies;
  }
}
