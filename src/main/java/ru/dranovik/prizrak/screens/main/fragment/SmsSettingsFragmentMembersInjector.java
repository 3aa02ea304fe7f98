package ru.dranovik.prizrak.screens.main.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class SmsSettingsFragmentMembersInjector
    implements MemberInjector<SmsSettingsFragment> {

    private MemberInjector delegate;

    public SmsSettingsFragmentMembersInjector() {
        this.delegate = new BaseFragmentMembersInjector();
    }

    /**
     * BaseFragmentMembersInjector runs first, so base fields are set before these five. commands
     * is looked up by AppRouter, not by the AppRouter type it is declared with. Any new field
     * must be added here or it stays null.
     */
    @Override
    public void inject(SmsSettingsFragment fragment, Scope dependencies) {
        delegate.inject(fragment, dependencies);
        fragment.telematicsRepository = dependencies.getInstance(TelematicsRepository.class);
        fragment.simInfoViewModel = dependencies.getInstance(SimInfoViewModel.class);
        fragment.phoneCache = dependencies.getInstance(PhoneCache.class);
        fragment.commands = dependencies.getInstance(AppRouter.class);
        fragment.smsCommandHandler = dependencies.getInstance(SmsCommandHandler.class);
    }
}
