package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

/**
 * Injects dependencies into dual sim settings screen
 */
public final class DualSimSettingsFragmentInjector implements e_2<DualSimSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. The
     * snapshot is injected here as well, alongside the view model.
     */
    @Override
    public void a(DualSimSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.settingsModel = dependencyProvider.a(SimSettingsViewModel.class);
        target.deviceRepository = dependencyProvider.a(TelematicsRepository.class);
        target.simStateModel = dependencyProvider.a(DeviceSettingsSnapshot.class);
        target.navigator = dependencyProvider.a(k.b.a.f_2.class);
    }
}
