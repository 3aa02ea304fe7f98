/*
 * Injects a DualSimSettingsFragment from a Toothpick scope. Base-fragment injection comes first.
 * Then the sim settings view model, the telematics repository, a DeviceSettingsSnapshot and the
 * router are each fetched by class and written straight into the fragment's fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into dual sim settings screen
 */
public final class DualSimSettingsFragmentInjector implements MemberInjector<DualSimSettingsFragment> {

    /**
     * Raw-typed injector created once with this injector and used on every target.
     */
    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(DualSimSettingsFragment target, Scope dependencyProvider) {
        // Must run before the field lookups below, so base-fragment members are set before the
        // screen's own fields.
        superInjector.inject(target, dependencyProvider);
        target.settingsModel = dependencyProvider.getInstance(SimSettingsViewModel.class);
        target.deviceRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        // The snapshot is fetched from the same scope as the view model, so both come from one
        // scope.
        target.simStateModel = dependencyProvider.getInstance(DeviceSettingsSnapshot.class);
        target.navigator = dependencyProvider.getInstance(AppRouter.class);
    }
}
