/*
 * Toothpick factory for RemoveILKFragment that declares no scope annotation and no singleton, so
 * each createInstance call builds a new fragment.
 */
package ru.dranovik.prizrak.screens.lk.remove.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a RemoveILKFragment and fills its fields through RemoveILKFragmentMembersInjector; getTargetScope
 * passes the provider through unchanged
 */
public final class RemoveILKFragmentFactory implements Factory<RemoveILKFragment> {

    private MemberInjector<RemoveILKFragment> membersInjector;

    public RemoveILKFragmentFactory() {

        // One injector is created per factory and reused for every fragment this factory builds.
        this.membersInjector = new RemoveILKFragmentMembersInjector();
    }

    @Override
    public RemoveILKFragment createInstance(Scope provider) {

        provider = getTargetScope(provider);

        RemoveILKFragment fragment = new RemoveILKFragment();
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
