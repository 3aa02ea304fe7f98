/*
 * Creates messages-list fragments for the Toothpick container. It constructs the fragment with its
 * no-argument constructor, runs MessagesFragmentInjector on it using the provider from
 * getTargetScope, and returns it. Both annotation queries answer false.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds MessagesFragment and fills its fields through MessagesFragmentInjector. The provider
 * passes through getTargetScope unchanged.
 */
public final class MessagesFragmentFactory implements Factory<MessagesFragment> {
    /**
     * One injector instance is created with this factory and reused for every fragment.
     */
    private MemberInjector<MessagesFragment> injector = new MessagesFragmentInjector();
    @Override
    public MessagesFragment createInstance(Scope dependencyProvider) {
        Scope scopedDependencyProvider = getTargetScope(dependencyProvider);
        MessagesFragment fragment = new MessagesFragment();
        // Injection completes before the fragment is returned, so the view model, router, holder
        // and repository are set when onCreateView runs.
        injector.inject(fragment, scopedDependencyProvider);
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
