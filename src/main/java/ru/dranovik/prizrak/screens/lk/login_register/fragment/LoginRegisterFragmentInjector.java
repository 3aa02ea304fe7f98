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

/**
 * Member injector for {@link LoginRegisterFragment}.
 *
 */
public final class LoginRegisterFragmentInjector
        implements e_2<LoginRegisterFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Same lookups as LoginILKfromNilkInjector, except the router goes into router9. Base members
   * are injected first, then each field is looked up by class; TelematicsRepository lands in
   * deviceListener.
   */
  @Override
  public void a(LoginRegisterFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(AuthViewModel.class);
    instance.presenter = provider.a(SessionManager.class);
    instance.session = provider.a(SessionStore.class);
    instance.signalService = provider.a(SignalRControlService.class);
    instance.deviceListener = provider.a(TelematicsRepository.class);
    instance.router9 = provider.a(Commands2.class);
  }
}
