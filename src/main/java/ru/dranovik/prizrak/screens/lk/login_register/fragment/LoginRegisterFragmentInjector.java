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

/**
 * Member injector for {@link LoginRegisterFragment}.
 *
 */
public final class LoginRegisterFragmentInjector
        implements MemberInjector<LoginRegisterFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Same lookups as LoginILKfromNilkInjector, except the router goes into router. Base members
   * are injected first, then each field is looked up by class; TelematicsRepository lands in
   * deviceListener.
   */
  @Override
  public void inject(LoginRegisterFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(AuthViewModel.class);
    instance.presenter = provider.getInstance(SessionManager.class);
    instance.session = provider.getInstance(SessionStore.class);
    instance.signalService = provider.getInstance(SignalRControlService.class);
    instance.deviceListener = provider.getInstance(TelematicsRepository.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
