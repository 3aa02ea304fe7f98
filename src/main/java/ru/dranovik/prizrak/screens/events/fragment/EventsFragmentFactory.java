package ru.dranovik.prizrak.screens.events.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class EventsFragmentFactory implements a<EventsFragment> {
    private e_2<EventsFragment> membersInjector;

    public EventsFragmentFactory() {
        membersInjector = new EventsFragmentMembersInjector();
    }


    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public EventsFragment a(f_2 provider) {
        provider = d(provider);
        EventsFragment instance = new EventsFragment();
        membersInjector.a(instance, provider);
        return instance;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
