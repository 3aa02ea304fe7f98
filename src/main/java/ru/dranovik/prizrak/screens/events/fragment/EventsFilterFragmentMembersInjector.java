/*
 * Fills the four package-private dependency fields of EventsFilterFragment from a Toothpick scope.
 * It first delegates the inherited fields to BaseFragmentMembersInjector.
 */
package ru.dranovik.prizrak.screens.events.fragment;


import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public final class EventsFilterFragmentMembersInjector implements MemberInjector<EventsFilterFragment> {
    /**
     * Declared as a raw MemberInjector so it can accept an EventsFilterFragment even though it is
     * built for the base class.
     */
    private MemberInjector baseInjector;

    public EventsFilterFragmentMembersInjector() {
        baseInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void inject(EventsFilterFragment instance, Scope provider) {
        // The base fields are injected before this class's own, so superclass state is set first.
        baseInjector.inject(instance, provider);
        // Each field is looked up by its declared type in the same scope that the factory passed
        // in.
        instance.filterViewModel = provider.getInstance(CarAlarmSettings.class);
        instance.filterPrefs = provider.getInstance(AppPreferences.class);
        instance.router = provider.getInstance(AppRouter.class);
        instance.accessPolicy = provider.getInstance(TrackingRequirements.class);
    }
}
