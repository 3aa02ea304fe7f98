/*
 * Supplies ImportDevicesFragment instances to Toothpick; the new fragment gets its six
 * dependencies from ImportDevicesFragmentInjector before it is returned.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new ImportDevicesFragment on each call and injects it with the provider that getTargetScope returns
 * unchanged.
 */
public final class ImportDevicesFragmentFactory implements Factory<ImportDevicesFragment> {
  private MemberInjector<ImportDevicesFragment> injector = new ImportDevicesFragmentInjector();

  @Override
  public ImportDevicesFragment createInstance(Scope provider) {
    // Resolved before construction so that the injector uses it.
    Scope scopedProvider = getTargetScope(provider);
    ImportDevicesFragment fragment = new ImportDevicesFragment();
    injector.inject(fragment, scopedProvider);
    return fragment;
  }

  /**
   * False: the class has no scope annotation, so any scope may build it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False: not a singleton in its scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
