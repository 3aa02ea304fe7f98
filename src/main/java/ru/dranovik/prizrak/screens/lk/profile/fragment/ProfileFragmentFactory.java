/*
 * Toothpick factory for ProfileFragment that declares no scope annotation and no singleton, so
 * each createInstance call builds a new fragment.
 */
package ru.dranovik.prizrak.screens.lk.profile.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a ProfileFragment and fills its fields through ProfileFragmentMembersInjector; getTargetScope passes
 * the provider through unchanged
 */
public final class ProfileFragmentFactory implements Factory<ProfileFragment> {

    private MemberInjector<ProfileFragment> membersInjector;

    public ProfileFragmentFactory() {

        // One injector is created per factory and reused for every fragment this factory builds.
        this.membersInjector = new ProfileFragmentMembersInjector();
    }

    @Override
    public ProfileFragment createInstance(Scope provider) {

        provider = getTargetScope(provider);

        ProfileFragment fragment = new ProfileFragment();
        // The fields are filled before the fragment is returned to the caller.
        membersInjector.inject(fragment, provider);

        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {

        // Reporting false here goes with getTargetScope returning the caller's scope unchanged.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {

        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {

        return provider;
    }
}
