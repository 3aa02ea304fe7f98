/*
 * Toothpick factory that builds EventsFragment with its no-argument constructor and fills its
 * fields through EventsFragmentMembersInjector. Both annotation checks return false, and
 * getTargetScope returns the given scope unchanged.
 */
package ru.dranovik.prizrak.screens.events.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class EventsFragmentFactory implements Factory<EventsFragment> {
    /**
     * A single injector built in the constructor serves every fragment this factory creates.
     */
    private MemberInjector<EventsFragment> membersInjector;

    public EventsFragmentFactory() {
        membersInjector = new EventsFragmentMembersInjector();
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
    public EventsFragment createInstance(Scope provider) {
        // The target scope is the caller's own scope, so all six dependencies come from it.
        provider = getTargetScope(provider);
        EventsFragment instance = new EventsFragment();
        membersInjector.inject(instance, provider);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
