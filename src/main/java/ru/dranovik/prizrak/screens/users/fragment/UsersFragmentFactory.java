/*
 * Toothpick factory that creates a UsersFragment with its no-argument constructor and injects its
 * fields via UsersFragmentMembersInjector in the given scope. Both annotation checks return false,
 * so the fragment has no scope of its own and is not cached; each createInstance call returns a
 * new instance.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class UsersFragmentFactory implements Factory<UsersFragment> {
  private MemberInjector<UsersFragment> membersInjector = new UsersFragmentMembersInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public UsersFragment createInstance(Scope baseProvider) {
    // getTargetScope returns its argument unchanged, so the injector receives baseProvider itself.
    Scope provider = getTargetScope(baseProvider);
    UsersFragment instance = new UsersFragment();
    membersInjector.inject(instance, provider);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope baseProvider) {
    return baseProvider;
  }

}
