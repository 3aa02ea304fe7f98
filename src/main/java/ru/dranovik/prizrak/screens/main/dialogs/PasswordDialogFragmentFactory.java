/*
 * Toothpick factory that creates a fresh fragment on each call and fills its fields through the
 * single members injector made with the factory.
 */
package ru.dranovik.prizrak.screens.main.dialogs;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates {@link PasswordDialogFragment} instances and injects their members from the given scope.
 */
public final class PasswordDialogFragmentFactory implements Factory<PasswordDialogFragment> {

    private MemberInjector<PasswordDialogFragment> injector;

    public PasswordDialogFragmentFactory() {
        injector = new PasswordDialogFragmentMembersInjector();
    }

    @Override
    public PasswordDialogFragment createInstance(Scope dependencyProvider) {
        dependencyProvider = getTargetScope(dependencyProvider);

        PasswordDialogFragment fragment = new PasswordDialogFragment();
        // Injection runs before the fragment is returned, so its dependency fields are already set
        // when the caller gets it.
        injector.inject(fragment, dependencyProvider);

        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // No scope or singleton is declared, so each request builds a new fragment.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
