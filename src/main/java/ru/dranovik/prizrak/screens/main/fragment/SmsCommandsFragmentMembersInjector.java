package ru.dranovik.prizrak.screens.main.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class SmsCommandsFragmentMembersInjector
    implements e_2<SmsCommandsFragment> {

    private e_2 delegate;

    public SmsCommandsFragmentMembersInjector() {
        this.delegate = new BaseFragmentMembersInjector();
    }

    /**
     * BaseFragmentMembersInjector runs first, so base fields are set before these four. commands
     * is looked up by k.b.a.f_2, not by the nav.core.f_2 type it is declared with.
     */
    @Override
    public void a(SmsCommandsFragment fragment, f_2 dependencies) {
        delegate.a(fragment, dependencies);
        fragment.telematicsRepository = dependencies.a(TelematicsRepository.class);
        fragment.deviceFlagsViewModel = dependencies.a(DeviceFlagsViewModel.class);
        fragment.smsCommandHandler = dependencies.a(SmsCommandHandler.class);
        fragment.commands = dependencies.a(k.b.a.f_2.class);
    }
}
