/*
 * Toothpick factory that creates a ProvideRegistrationCodeFragment with its no-argument
 * constructor and injects its fields through ProvideRegistrationCodeFragmentMembersInjector using
 * the given scope. Both annotation checks return false, so the fragment is bound to no particular
 * scope and is not kept as a singleton; every createInstance call returns a fresh instance.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ProvideRegistrationCodeFragmentFactory implements Factory<ProvideRegistrationCodeFragment> {
  private MemberInjector<ProvideRegistrationCodeFragment> membersInjector = new ProvideRegistrationCodeFragmentMembersInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public ProvideRegistrationCodeFragment createInstance(Scope baseProvider) {
    // getTargetScope returns its argument unchanged, so the injector receives baseProvider itself.
    Scope provider = getTargetScope(baseProvider);
    ProvideRegistrationCodeFragment instance = new ProvideRegistrationCodeFragment();
    membersInjector.inject(instance, provider);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope baseProvider) {
    return baseProvider;
  }

}
