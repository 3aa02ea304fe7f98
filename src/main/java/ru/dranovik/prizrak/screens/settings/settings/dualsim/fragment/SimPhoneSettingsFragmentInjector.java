package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/**
 * Injects dependencies into phone settings controller/presenter
 */
public final class SimPhoneSettingsFragmentInjector implements e_2<SimPhoneSettingsFragment> {

    private e_2 superInjector = new ControlServiceFragmentMembersInjector();

    /**
     * The base injector runs first, so inherited fields are set before this screen's own. Only
     * this screen also receives a message handler.
     */
    @Override
    public void a(SimPhoneSettingsFragment target, f_2 dependencyProvider) {
        superInjector.a(target, dependencyProvider);
        target.phoneSettingsModel = dependencyProvider.a(SettingOptionViewModel.class);
        target.deviceRepository = dependencyProvider.a(TelematicsRepository.class);
        target.navigator = dependencyProvider.a(k.b.a.f_2.class);
        target.messageHandler = dependencyProvider.a(UndefinedSettingsMessageHandler.class);
    }
}
