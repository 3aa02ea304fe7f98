/*
 * Toothpick factory that builds EventsFilterFragment. It reports no scope annotations and returns
 * the caller's scope from getTargetScope, so a new fragment is made on each request and its fields
 * are filled from that scope.
 */
package ru.dranovik.prizrak.screens.events.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class EventsFilterFragmentFactory implements Factory<EventsFilterFragment> {
    /**
     * Created once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<EventsFilterFragment> membersInjector;

    public EventsFilterFragmentFactory() {
        membersInjector = new EventsFilterFragmentMembersInjector();
    }


    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields from the
     * provider; hasScopeAnnotation() and hasProvidesSingletonInScopeAnnotation() always return false.
     */
    @Override
    public EventsFilterFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        EventsFilterFragment instance = new EventsFilterFragment();
        membersInjector.inject(instance, provider);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        // Returns the given scope unchanged, so dependencies resolve from wherever the caller
        // asked.
        return dependencyProvider;
    }
}
