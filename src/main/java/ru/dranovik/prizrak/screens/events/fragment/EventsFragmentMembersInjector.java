/*
 * Fills the six package-private dependency fields of EventsFragment from a Toothpick scope. It
 * first lets AuthorizedFragmentMembersInjector set the fields inherited from the authorized base
 * fragment.
 */
package ru.dranovik.prizrak.screens.events.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettings;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public final class EventsFragmentMembersInjector implements MemberInjector<EventsFragment> {
    /**
     * Raw MemberInjector type, so the base-class injector accepts an EventsFragment.
     */
    private MemberInjector baseInjector;

    public EventsFragmentMembersInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(EventsFragment instance, Scope provider) {
        // Base fields are set before this class's own, so superclass state is ready first.
        baseInjector.inject(instance, provider);
        // Each dependency is looked up by its declared type in the scope passed in; onCreateView
        // and the callbacks read these fields, so injection must finish before the view is
        // created.
        instance.presenter = provider.getInstance(TelematicsRepository.class);
        instance.listState = provider.getInstance(ToggleSettings.class);
        instance.accessPolicy = provider.getInstance(TrackingRequirements.class);
        instance.filterPrefs = provider.getInstance(AppPreferences.class);
        instance.settings = provider.getInstance(SessionStore.class);
        instance.router = provider.getInstance(AppRouter.class);
    }
}
