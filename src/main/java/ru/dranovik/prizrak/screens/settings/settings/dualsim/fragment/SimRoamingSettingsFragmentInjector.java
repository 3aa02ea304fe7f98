package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into roaming settings controller/presenter
 */
public final class SimRoamingSettingsFragmentInjector implements MemberInjector<SimRoamingSettingsFragment> {

    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. Each
     * field is looked up by its class.
     */
    @Override
    public void inject(SimRoamingSettingsFragment target, Scope dependencyProvider) {
        superInjector.inject(target, dependencyProvider);
        target.presenter = dependencyProvider.getInstance(SimSettingsViewModel.class);
        target.deviceStateHolder = dependencyProvider.getInstance(TelematicsRepository.class);
        target.eventBus = dependencyProvider.getInstance(AppRouter.class);
    }
}
