package ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds the fragment through TwoButtonsGuardSettingsFragmentInjector. d returns the provider
 * unchanged, and b and c always return false.
 */
public final class TwoButtonsGuardSettingsFragmentFactory implements a<TwoButtonsGuardSettingsFragment> 
{
  private e_2<TwoButtonsGuardSettingsFragment> injector = new TwoButtonsGuardSettingsFragmentInjector();

  @Override
  public TwoButtonsGuardSettingsFragment a(f_2 provider) 
  {
    provider = d(provider);
    TwoButtonsGuardSettingsFragment component = new TwoButtonsGuardSettingsFragment();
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
