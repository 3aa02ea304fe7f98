package ru.dranovik.prizrak.screens.users.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates ProvideRegistrationCodeFragment and fills its fields through
 * ProvideRegistrationCodeFragmentMembersInjector.
 */
public final class ProvideRegistrationCodeFragmentFactory implements a<ProvideRegistrationCodeFragment> {
  private e_2<ProvideRegistrationCodeFragment> membersInjector = new ProvideRegistrationCodeFragmentMembersInjector();

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public ProvideRegistrationCodeFragment a(f_2 baseProvider) {
    // d returns its argument unchanged, so the injector receives baseProvider itself.
    f_2 provider = d(baseProvider);
    ProvideRegistrationCodeFragment instance = new ProvideRegistrationCodeFragment();
    membersInjector.a(instance, provider);
    return instance;
  }

  @Override
  public f_2 d(f_2 baseProvider) {
    return baseProvider;
  }

}
