/*
 * Fills a LoginILKfromNilkFragment from a Toothpick scope: the shared base-fragment injector runs
 * first, then each of the fragment's own fields is fetched by class. The scope passed in has to be
 * able to supply all six types.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class LoginILKfromNilkInjector implements MemberInjector<LoginILKfromNilkFragment> {

    /**
     * Created once with the injector and reused for every fragment it fills. It is raw-typed, so
     * its inject call is unchecked.
     */
    private MemberInjector baseInjector = new BaseFragmentMembersInjector();

    /**
     * Base members are injected first, then six fields looked up by class. TelematicsRepository
     * goes into deviceListener, SignalRControlService into signalService, and AppRouter into
     * router.
     */
    @Override
    public void inject(LoginILKfromNilkFragment instance, Scope provider) {
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(AuthViewModel.class);
        instance.presenter = provider.getInstance(SessionManager.class);
        instance.session = provider.getInstance(SessionStore.class);
        instance.signalService = provider.getInstance(SignalRControlService.class);
        instance.deviceListener = provider.getInstance(TelematicsRepository.class);
        instance.router = provider.getInstance(AppRouter.class);
    }

}
