package ru.dranovik.prizrak.screens.events.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public final class EventsFilterFragmentMembersInjector implements e_2<EventsFilterFragment> {
    private e_2 baseInjector;

    public EventsFilterFragmentMembersInjector() {
        baseInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void a(EventsFilterFragment instance, f_2 provider) {
        // Base fields are injected first, then this screen's; each field is looked up from the
        // provider by class.
        baseInjector.a(instance, provider);
        instance.filterViewModel = provider.a(CarAlarmSettings.class);
        instance.filterPrefs = provider.a(AppPreferences.class);
        instance.router5 = provider.a(k.b.a.f_2.class);
        instance.accessPolicy = provider.a(TrackingRequirements.class);
    }
}
