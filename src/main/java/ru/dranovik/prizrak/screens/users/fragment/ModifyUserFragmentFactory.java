package ru.dranovik.prizrak.screens.users.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates ModifyUserFragment and fills its fields through ModifyUserFragmentMembersInjector.
 */
public final class ModifyUserFragmentFactory implements a<ModifyUserFragment> {
  private e_2<ModifyUserFragment> membersInjector = new ModifyUserFragmentMembersInjector();

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public ModifyUserFragment a(f_2 baseProvider) {
    // d returns its argument unchanged, so the injector receives baseProvider itself.
    f_2 provider = d(baseProvider);
    ModifyUserFragment instance = new ModifyUserFragment();
    membersInjector.a(instance, provider);
    return instance;
  }

  @Override
  public f_2 d(f_2 baseProvider) {
    return baseProvider;
  }

}
