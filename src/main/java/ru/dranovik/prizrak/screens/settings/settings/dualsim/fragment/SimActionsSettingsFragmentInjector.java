package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into actions settings controller/presenter
 */
public final class SimActionsSettingsFragmentInjector implements e_2<SimActionsSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. Each
     * field is looked up by its class.
     */
    @Override
    public void a(SimActionsSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.settingsModel = dependencyProvider.a(SimSettingsViewModel.class);
        target.deviceRepository = dependencyProvider.a(TelematicsRepository.class);
        target.navigator = dependencyProvider.a(k.b.a.f_2.class);
    }
}
