package ru.dranovik.prizrak.screens.main.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class SmsCommandsFragmentMembersInjector
    implements MemberInjector<SmsCommandsFragment> {

    private MemberInjector delegate;

    public SmsCommandsFragmentMembersInjector() {
        this.delegate = new BaseFragmentMembersInjector();
    }

    /**
     * BaseFragmentMembersInjector runs first, so base fields are set before these four. commands
     * is looked up by AppRouter, not by the AppRouter type it is declared with.
     */
    @Override
    public void inject(SmsCommandsFragment fragment, Scope dependencies) {
        delegate.inject(fragment, dependencies);
        fragment.telematicsRepository = dependencies.getInstance(TelematicsRepository.class);
        fragment.deviceFlagsViewModel = dependencies.getInstance(DeviceFlagsViewModel.class);
        fragment.smsCommandHandler = dependencies.getInstance(SmsCommandHandler.class);
        fragment.commands = dependencies.getInstance(AppRouter.class);
    }
}
