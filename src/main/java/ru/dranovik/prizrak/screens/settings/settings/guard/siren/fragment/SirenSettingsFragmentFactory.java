package ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds the fragment and fills its fields through SirenSettingsFragmentInjector. d hands the
 * provider back unchanged, and b and c always return false.
 */
public final class SirenSettingsFragmentFactory implements a<SirenSettingsFragment> 
{
  private e_2<SirenSettingsFragment> injector = new SirenSettingsFragmentInjector();

  @Override
  public SirenSettingsFragment a(f_2 provider) 
  {
    provider = d(provider);
    SirenSettingsFragment component = new SirenSettingsFragment();
    injector.a(component, provider);
    return component;
  }

  @Override
  public boolean b() 
  {
    return false;
  }

  @Override
  public boolean c() 
  {
    return false;
  }

  @Override
  public f_2 d(f_2 provider) 
  {
    return provider;
  }
}
