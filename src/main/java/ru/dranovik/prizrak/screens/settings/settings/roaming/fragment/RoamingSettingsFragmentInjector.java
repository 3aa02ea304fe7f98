package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import nav.core.Commands2;
import toothpick.Scope;
import toothpick.MemberInjector;
import core.telematics.control.data.device.DeviceRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class RoamingSettingsFragmentInjector implements MemberInjector<RoamingSettingsFragment> {
    private MemberInjector baseInjector;

    public RoamingSettingsFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void inject(RoamingSettingsFragment target, Scope provider) {
        // Base fields go first, so inherited members are set before this class's own three.
        baseInjector.inject(target, provider);
        target.viewModel = provider.getInstance(ru.dranovik.prizrak.screens.settings.sim.SimSettings.class);
        target.repository = provider.getInstance(DeviceRepository.class);
        target.eventBus = provider.getInstance(Commands2.class);
    }
}
