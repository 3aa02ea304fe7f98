package ru.dranovik.prizrak.screens.main.fragment;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class SmsSettingsFragmentMembersInjector
    implements e_2<SmsSettingsFragment> {

    private e_2 delegate;

    public SmsSettingsFragmentMembersInjector() {
        this.delegate = new BaseFragmentMembersInjector();
    }

    /**
     * BaseFragmentMembersInjector runs first, so base fields are set before these five. commands
     * is looked up by k.b.a.f_2, not by the nav.core.f_2 type it is declared with. Any new field
     * must be added here or it stays null.
     */
    @Override
    public void a(SmsSettingsFragment fragment, f_2 dependencies) {
        delegate.a(fragment, dependencies);
        fragment.telematicsRepository = dependencies.a(TelematicsRepository.class);
        fragment.simInfoViewModel = dependencies.a(SimInfoViewModel.class);
        fragment.phoneCache = dependencies.a(PhoneCache.class);
        fragment.commands = dependencies.a(k.b.a.f_2.class);
        fragment.smsCommandHandler = dependencies.a(SmsCommandHandler.class);
    }
}
