/*
 * Fills a SimNameSettingsFragment from a Toothpick scope. The base-fragment injector runs first.
 * Then a SettingToggleViewModel goes into nameSettingsModel, and the telematics repository and
 * router are looked up by class into their fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;

/**
 * Injects dependencies into name settings controller/presenter
 */
public final class SimNameSettingsFragmentInjector implements MemberInjector<SimNameSettingsFragment> {

    /**
     * Raw-typed base injector, created once and used for every target.
     */
    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SimNameSettingsFragment target, Scope dependencyProvider) {
        // Comes first so base-fragment members are in place before this screen's fields.
        superInjector.inject(target, dependencyProvider);
        target.nameSettingsModel = dependencyProvider.getInstance(SettingToggleViewModel.class);
        target.deviceRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        target.navigator = dependencyProvider.getInstance(AppRouter.class);
    }
}
