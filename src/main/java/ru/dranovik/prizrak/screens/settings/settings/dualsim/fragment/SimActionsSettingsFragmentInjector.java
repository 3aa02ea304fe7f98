/*
 * Fills a SimActionsSettingsFragment from a Toothpick scope. It first delegates to the
 * base-fragment injector. Then it looks up the sim settings view model, the telematics repository
 * and the router by class and assigns them to the fragment.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into actions settings controller/presenter
 */
public final class SimActionsSettingsFragmentInjector implements MemberInjector<SimActionsSettingsFragment> {

    /**
     * Raw-typed base injector, created once and reused for every target.
     */
    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SimActionsSettingsFragment target, Scope dependencyProvider) {
        // Called first so base-fragment members are set before the screen's own fields are
        // assigned.
        superInjector.inject(target, dependencyProvider);
        target.settingsModel = dependencyProvider.getInstance(SimSettingsViewModel.class);
        target.deviceRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        target.navigator = dependencyProvider.getInstance(AppRouter.class);
    }
}
