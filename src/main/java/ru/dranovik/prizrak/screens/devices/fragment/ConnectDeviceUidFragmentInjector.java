package ru.dranovik.prizrak.screens.devices.fragment;

import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.barcode.BarcodeHolder;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

/**
 * Injects ConnectDeviceUidFragment on top of the members set by the control-service base injector.
 */
public final class ConnectDeviceUidFragmentInjector implements e_2<ConnectDeviceUidFragment> {
  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(ConnectDeviceUidFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.viewModel = provider.a(DeviceFormViewModel.class);
    target_.registrationService = provider.a(TelematicsRepository.class);
    // registrationService holds the TelematicsRepository, uidRegistrar the SessionManager, and
    // remoteDeviceService the SessionStore.
    target_.uidRegistrar = provider.a(SessionManager.class);
    target_.remoteDeviceService = provider.a(SessionStore.class);
    target_.navigator = provider.a(k.b.a.f_2.class);
    target_.barcodeScanner = provider.a(BarcodeHolder.class);
  }
}
