package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import java.util.Set;

import ru.dranovik.prizrak.screens.events.fragment.EventsFragment;

/**
 * Passes eventTypes, stored as given, to EventsFragment.newInstance each time createFragment() runs.
 */
public class EventsScreen extends RouterScreen {

    private Set<String> eventTypes;

    public EventsScreen(Set<String> eventTypes) {
        this.eventTypes = eventTypes;
    }

    @Override
    public Fragment createFragment() {
        return EventsFragment.newInstance(eventTypes);
    }
}
