package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class LoginILKfromNilkInjector implements e_2<LoginILKfromNilkFragment> {

    private e_2 baseInjector = new BaseFragmentMembersInjector();

    /**
     * Base members are injected first, then six fields looked up by class. TelematicsRepository
     * goes into deviceListener, SignalRControlService into signalService, and Commands2 into
     * router8.
     */
    @Override
    public void a(LoginILKfromNilkFragment instance, f_2 provider) {
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(AuthViewModel.class);
        instance.presenter = provider.a(SessionManager.class);
        instance.session = provider.a(SessionStore.class);
        instance.signalService = provider.a(SignalRControlService.class);
        instance.deviceListener = provider.a(TelematicsRepository.class);
        instance.router8 = provider.a(Commands2.class);
    }

}
