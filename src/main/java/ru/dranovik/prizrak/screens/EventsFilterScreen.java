package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment;

/**
 * fromSettings goes unchanged to EventsFilterFragment.newInstance; each c() builds a new fragment.
 */
public class EventsFilterScreen extends k.b.a.h.a.c_2 {

    boolean fromSettings;

    public EventsFilterScreen(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }

    @Override
    public Fragment c() {
        return EventsFilterFragment.newInstance(fromSettings);
    }
}
