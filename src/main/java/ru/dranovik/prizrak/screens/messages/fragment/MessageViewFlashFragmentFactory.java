/*
 * Creates message flash fragments for the Toothpick container. It constructs the fragment with its
 * no-argument constructor, so no argument bundle is set at this point, and runs the member
 * injector before returning the fragment. Both annotation queries answer false.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Builds MessageViewFlashFragment and fills its fields through MessageViewFlashFragmentInjector.
 * The provider passes through getTargetScope unchanged.
 */
public final class MessageViewFlashFragmentFactory implements Factory<MessageViewFlashFragment> {
    /**
     * One injector instance is created with the factory and reused for every fragment it builds.
     */
    private MemberInjector<MessageViewFlashFragment> injector = new MessageViewFlashFragmentInjector();
    @Override
    public MessageViewFlashFragment createInstance(Scope dependencyProvider) {
        Scope scopedDependencyProvider = getTargetScope(dependencyProvider);
        MessageViewFlashFragment fragment = new MessageViewFlashFragment();
        // Injection happens before the fragment is returned, so its fields are set before any
        // lifecycle callback can read them.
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
