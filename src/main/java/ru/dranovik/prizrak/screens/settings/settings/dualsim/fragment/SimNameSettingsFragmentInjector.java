package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;

/**
 * Injects dependencies into name settings controller/presenter
 */
public final class SimNameSettingsFragmentInjector implements e_2<SimNameSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. This
     * screen takes the toggle view model.
     */
    @Override
    public void a(SimNameSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.nameSettingsModel = dependencyProvider.a(SettingToggleViewModel.class);
        target.deviceRepository = dependencyProvider.a(TelematicsRepository.class);
        target.navigator = dependencyProvider.a(k.b.a.f_2.class);
    }
}
