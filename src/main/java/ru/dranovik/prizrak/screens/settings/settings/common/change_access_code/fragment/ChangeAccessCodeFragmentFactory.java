/*
 * Builds a new ChangeAccessCodeFragment on every createInstance call and fills its members through
 * ChangeAccessCodeFragmentInjector, using the scope it is given unchanged. Both annotation flags
 * are false, so the factory declares no scope and no singleton-in-scope binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates the fragment and fills its members through ChangeAccessCodeFragmentInjector. getTargetScope passes
 * the provider through unchanged.
 */
public final class ChangeAccessCodeFragmentFactory implements
        Factory<ChangeAccessCodeFragment> {

    private MemberInjector<ChangeAccessCodeFragment> membersInjector;

    public ChangeAccessCodeFragmentFactory() {
        this.membersInjector = new ChangeAccessCodeFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public ChangeAccessCodeFragment createInstance(Scope dependencyProvider) {
        Scope provider = getTargetScope(dependencyProvider);
        ChangeAccessCodeFragment fragment = new ChangeAccessCodeFragment();
        // Injection runs before the fragment is returned, so its form, storage and repository
        // fields are assigned before any caller gets it.
        this.membersInjector.inject(fragment, provider);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
