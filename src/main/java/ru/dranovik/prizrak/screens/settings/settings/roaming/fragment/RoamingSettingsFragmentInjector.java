package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import core.telematics.control.data.device.DeviceRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class RoamingSettingsFragmentInjector implements e_2<RoamingSettingsFragment> {
    private e_2 baseInjector;

    public RoamingSettingsFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void a(RoamingSettingsFragment target, f_2 provider) {
        // Base fields go first, so inherited members are set before this class's own three.
        baseInjector.a(target, provider);
        target.viewModel = provider.a(ru.dranovik.prizrak.screens.settings.sim.SimSettings.class);
        target.repository = provider.a(DeviceRepository.class);
        target.eventBus = provider.a(k.b.a.f_2.class);
    }
}
