/*
 * Toothpick factory that builds a new DebugFragment on each createInstance call and fills its
 * injected fields through DebugFragmentMembersInjector. It uses the scope it was given, since
 * getTargetScope returns that scope unchanged. Both annotation checks return false, so the factory
 * never ties the fragment to a scope or keeps it as a singleton.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class DebugFragmentFactory implements Factory<DebugFragment> {
    private MemberInjector<DebugFragment> membersInjector = new DebugFragmentMembersInjector();

    @Override
    public DebugFragment createInstance(Scope dependencyProvider) {
        final Scope checkedDependencyProvider = getTargetScope(dependencyProvider);
        final DebugFragment fragment = new DebugFragment();
        membersInjector.inject(fragment, checkedDependencyProvider);

        return fragment;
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
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
