package ru.dranovik.prizrak.screens.devices.fragment;

import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

/**
 * Injects ConnectDeviceByCodeFragment after the control-service base members.
 */
public final class ConnectDeviceByCodeFragmentInjector implements e_2<ConnectDeviceByCodeFragment> {
  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(ConnectDeviceByCodeFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.viewModel = provider.a(DeviceFormViewModel.class);
    target_.deviceService = provider.a(TelematicsRepository.class);
    // registrationService holds the SessionManager, and codeService holds the SessionStore.
    target_.registrationService = provider.a(SessionManager.class);
    target_.codeService = provider.a(SessionStore.class);
    target_.navigator = provider.a(k.b.a.f_2.class);
  }
}
