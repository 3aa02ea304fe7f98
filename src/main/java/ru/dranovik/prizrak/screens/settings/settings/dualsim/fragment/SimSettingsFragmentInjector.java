/*
 * Injects a SimSettingsFragment from a Toothpick scope. The base-fragment injector runs first.
 * Then the sim settings view model, a DeviceSettingsSnapshot, the telematics repository and the
 * router are fetched by class into the fields that onCreateView and applySettings read.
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
 * Injects dependencies into sim(1 or 2) settings controller/presenter
 */
public final class SimSettingsFragmentInjector implements MemberInjector<SimSettingsFragment> {

    /**
     * Raw-typed base injector, created once per injector and reused.
     */
    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SimSettingsFragment target, Scope dependencyProvider) {
        // Runs before the screen's own lookups so base-fragment members are set first.
        superInjector.inject(target, dependencyProvider);
        target.presenter = dependencyProvider.getInstance(SimSettingsViewModel.class);
        target.simStateModel = dependencyProvider.getInstance(DeviceSettingsSnapshot.class);
        target.deviceStateHolder = dependencyProvider.getInstance(TelematicsRepository.class);
        target.eventBus = dependencyProvider.getInstance(AppRouter.class);
    }
}
