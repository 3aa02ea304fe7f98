package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into roaming settings controller/presenter
 */
public final class SimRoamingSettingsFragmentInjector implements e_2<SimRoamingSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. Each
     * field is looked up by its class.
     */
    @Override
    public void a(SimRoamingSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.presenter = dependencyProvider.a(SimSettingsViewModel.class);
        target.deviceStateHolder = dependencyProvider.a(TelematicsRepository.class);
        target.eventBus = dependencyProvider.a(k.b.a.f_2.class);
    }
}
