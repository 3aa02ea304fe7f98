package ru.dranovik.prizrak.screens.users.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates UsersFragment and fills its fields through UsersFragmentMembersInjector.
 */
public final class UsersFragmentFactory implements a<UsersFragment> {
  private e_2<UsersFragment> membersInjector = new UsersFragmentMembersInjector();

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public UsersFragment a(f_2 baseProvider) {
    // d returns its argument unchanged, so the injector receives baseProvider itself.
    f_2 provider = d(baseProvider);
    UsersFragment instance = new UsersFragment();
    membersInjector.a(instance, provider);
    return instance;
  }

  @Override
  public f_2 d(f_2 baseProvider) {
    return baseProvider;
  }

}
