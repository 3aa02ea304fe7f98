/*
 * Toothpick factory that builds a ModifyUserFragment with its no-argument constructor and fills
 * its fields through ModifyUserFragmentMembersInjector in the given scope. Both annotation checks
 * return false, so the fragment is not tied to a scope and each createInstance call yields a new
 * instance.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ModifyUserFragmentFactory implements Factory<ModifyUserFragment> {
  private MemberInjector<ModifyUserFragment> membersInjector = new ModifyUserFragmentMembersInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public ModifyUserFragment createInstance(Scope baseProvider) {
    // getTargetScope returns its argument unchanged, so the injector receives baseProvider itself.
    Scope provider = getTargetScope(baseProvider);
    ModifyUserFragment instance = new ModifyUserFragment();
    membersInjector.inject(instance, provider);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope baseProvider) {
    return baseProvider;
  }

}
