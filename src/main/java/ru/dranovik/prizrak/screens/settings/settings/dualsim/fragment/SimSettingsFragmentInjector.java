package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into sim(1 or 2) settings controller/presenter
 */
public final class SimSettingsFragmentInjector implements e_2<SimSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. The
     * snapshot must be set before applySettings runs in onCreateView.
     */
    @Override
    public void a(SimSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.presenter = dependencyProvider.a(SimSettingsViewModel.class);
        target.simStateModel = dependencyProvider.a(DeviceSettingsSnapshot.class);
        target.deviceStateHolder = dependencyProvider.a(TelematicsRepository.class);
        target.eventBus = dependencyProvider.a(k.b.a.f_2.class);
    }
}
