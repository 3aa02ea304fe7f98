package ru.dranovik.prizrak.screens.events.fragment;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettings;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public final class EventsFragmentMembersInjector implements e_2<EventsFragment> {
    private e_2 baseInjector;

    public EventsFragmentMembersInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(EventsFragment instance, f_2 provider) {
        // The authorized base injector runs first, then each field is looked up by class;
        // TrackingRequirements and AppPreferences come from the same provider as in the filter
        // screen.
        baseInjector.a(instance, provider);
        instance.presenter = provider.a(TelematicsRepository.class);
        instance.listState = provider.a(ToggleSettings.class);
        instance.accessPolicy = provider.a(TrackingRequirements.class);
        instance.filterPrefs = provider.a(AppPreferences.class);
        instance.settings = provider.a(SessionStore.class);
        instance.router6 = provider.a(k.b.a.f_2.class);
    }
}
