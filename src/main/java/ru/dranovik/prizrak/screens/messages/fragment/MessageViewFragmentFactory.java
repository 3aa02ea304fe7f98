/*
 * Creates message view fragments for the Toothpick container. It constructs the fragment without
 * an argument bundle, runs MessageViewFragmentInjector on it through the provider returned by
 * getTargetScope, and returns it. Both annotation queries answer false.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds MessageViewFragment and fills its fields through MessageViewFragmentInjector. The
 * provider passes through getTargetScope unchanged.
 */
public final class MessageViewFragmentFactory implements Factory<MessageViewFragment> {
    /**
     * One injector instance is created with the factory and shared by every fragment it creates.
     */
    private MemberInjector<MessageViewFragment> injector = new MessageViewFragmentInjector();
    @Override
    public MessageViewFragment createInstance(Scope dependencyProvider) {
        Scope scopedDependencyProvider = getTargetScope(dependencyProvider);
        MessageViewFragment fragment = new MessageViewFragment();
        // Injection finishes before the fragment is returned, so router, holder, repository and
        // connection state are set before onCreateView reads them.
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
