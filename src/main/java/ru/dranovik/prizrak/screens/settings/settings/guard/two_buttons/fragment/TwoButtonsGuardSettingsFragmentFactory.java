/*
 * Toothpick factory that builds a new TwoButtonsGuardSettingsFragment on each createInstance call
 * and injects its fields before handing it back.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds the fragment through TwoButtonsGuardSettingsFragmentInjector. getTargetScope returns the provider
 * unchanged, and hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class TwoButtonsGuardSettingsFragmentFactory implements Factory<TwoButtonsGuardSettingsFragment> 
{
  /**
   * One injector is created with the factory and reused for every instance it builds.
   */
  private MemberInjector<TwoButtonsGuardSettingsFragment> injector = new TwoButtonsGuardSettingsFragmentInjector();

  @Override
  public TwoButtonsGuardSettingsFragment createInstance(Scope provider) 
  {
    provider = getTargetScope(provider);
    TwoButtonsGuardSettingsFragment component = new TwoButtonsGuardSettingsFragment();
    // Injection must finish before the fragment is returned, since onCreateView reads session,
    // commandSender and guardSettings directly.
    injector.inject(component, provider);
    return component;
  }

  @Override
  public boolean hasScopeAnnotation() 
  {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() 
  {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) 
  {
    return provider;
  }
}
