/*
 * Router screen for the event filter that carries a single flag into its fragment.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment;

/**
 * fromSettings goes unchanged to EventsFilterFragment.newInstance; each createFragment() builds a new fragment.
 */
public class EventsFilterScreen extends RouterScreen {

    /**
     * Package-private and mutable; a change after construction affects only fragments created
     * afterwards.
     */
    boolean fromSettings;

    public EventsFilterScreen(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }

    @Override
    public Fragment createFragment() {
        return EventsFilterFragment.newInstance(fromSettings);
    }
}
