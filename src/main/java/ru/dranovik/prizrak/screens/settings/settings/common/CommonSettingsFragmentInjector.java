package ru.dranovik.prizrak.screens.settings.settings.common;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/**
 * Fills the common settings screen's fields from the container.
 */
public final class CommonSettingsFragmentInjector implements e_2<CommonSettingsFragment> {

    private e_2 parentInjector = new NavToFragmentMembersInjector();

    @Override
    public void a(CommonSettingsFragment instance, f_2 container) {
        // The base injector runs first, so inherited fields are set before the repository and
        // featureSupport are looked up by class.
        parentInjector.a(instance, container);
        instance.deviceStore = container.a(TelematicsRepository.class);
        instance.featureSupport = container.a(TrackingRequirements.class);
    }
}
