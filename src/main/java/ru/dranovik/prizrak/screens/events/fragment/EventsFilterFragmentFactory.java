package ru.dranovik.prizrak.screens.events.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class EventsFilterFragmentFactory implements a<EventsFilterFragment> {
    private e_2<EventsFilterFragment> membersInjector;

    public EventsFilterFragmentFactory() {
        membersInjector = new EventsFilterFragmentMembersInjector();
    }


    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields from the
     * provider; b() and c() always return false.
     */
    @Override
    public EventsFilterFragment a(f_2 provider) {
        provider = d(provider);
        EventsFilterFragment instance = new EventsFilterFragment();
        membersInjector.a(instance, provider);
        return instance;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
