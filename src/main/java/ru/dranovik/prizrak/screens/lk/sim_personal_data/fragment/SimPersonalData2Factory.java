/*
 * Builds SimPersonalData2Fragment objects for the Toothpick container. Each call creates a new
 * fragment, injects it through SimPersonalData2Injector, and passes the parent scope through
 * unchanged.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimPersonalData2Factory implements Factory<SimPersonalData2Fragment> {
  private MemberInjector<SimPersonalData2Fragment> injector = new SimPersonalData2Injector();

  @Override
  public SimPersonalData2Fragment createInstance(Scope parentDependencies) {
    Scope dependencies = getTargetScope(parentDependencies);
    SimPersonalData2Fragment instance = new SimPersonalData2Fragment();
    // Fields are filled before the instance is handed back.
    injector.inject(instance, dependencies);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope binding.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope parentDependencies) {
    // The same scope the caller passed in.
    return parentDependencies;
  }
}
