/*
 * Fills the injectable fields of CommonSettingsFragment from a Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.common;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class CommonSettingsFragmentInjector implements MemberInjector<CommonSettingsFragment> {

    private MemberInjector parentInjector = new NavToFragmentMembersInjector();

    @Override
    public void inject(CommonSettingsFragment instance, Scope container) {
        // The NavToFragment members are injected first. Then deviceStore and featureSupport are
        // set, both of which getItems reads.
        parentInjector.inject(instance, container);
        instance.deviceStore = container.getInstance(TelematicsRepository.class);
        instance.featureSupport = container.getInstance(TrackingRequirements.class);
    }
}
