/*
 * Injects a SimPhoneSettingsFragment from a Toothpick scope. It runs the base-fragment injector
 * first. Then it fetches by class a SettingOptionViewModel for phoneSettingsModel, the telematics
 * repository, the router and an UndefinedSettingsMessageHandler for messageHandler.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/**
 * Injects dependencies into phone settings controller/presenter
 */
public final class SimPhoneSettingsFragmentInjector implements MemberInjector<SimPhoneSettingsFragment> {

    /**
     * Raw-typed base injector, built once and reused for every target.
     */
    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SimPhoneSettingsFragment target, Scope dependencyProvider) {
        // Must precede the lookups below so base-fragment members are set first.
        superInjector.inject(target, dependencyProvider);
        target.phoneSettingsModel = dependencyProvider.getInstance(SettingOptionViewModel.class);
        target.deviceRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        target.navigator = dependencyProvider.getInstance(AppRouter.class);
        // The message handler is the last field set, from the same scope as the others.
        target.messageHandler = dependencyProvider.getInstance(UndefinedSettingsMessageHandler.class);
    }
}
