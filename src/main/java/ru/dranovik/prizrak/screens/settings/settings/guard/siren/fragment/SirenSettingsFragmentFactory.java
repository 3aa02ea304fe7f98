package ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds the fragment and fills its fields through SirenSettingsFragmentInjector. getTargetScope hands the
 * provider back unchanged, and hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class SirenSettingsFragmentFactory implements Factory<SirenSettingsFragment> 
{
  private MemberInjector<SirenSettingsFragment> injector = new SirenSettingsFragmentInjector();

  @Override
  public SirenSettingsFragment createInstance(Scope provider) 
  {
    provider = getTargetScope(provider);
    SirenSettingsFragment component = new SirenSettingsFragment();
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
