/*
 * Fills a ConnectDeviceUidFragment from a Toothpick scope: ControlServiceFragment members first,
 * then six screen fields, among them a BarcodeHolder.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.barcode.BarcodeHolder;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

public final class ConnectDeviceUidFragmentInjector implements MemberInjector<ConnectDeviceUidFragment> {
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(ConnectDeviceUidFragment target_, Scope provider) {
    baseInjector.inject(target_, provider);
    target_.viewModel = provider.getInstance(DeviceFormViewModel.class);
    // Field names differ from the types they receive here: registrationService gets
    // TelematicsRepository, uidRegistrar gets SessionManager and remoteDeviceService gets
    // SessionStore.
    target_.registrationService = provider.getInstance(TelematicsRepository.class);
    target_.uidRegistrar = provider.getInstance(SessionManager.class);
    target_.remoteDeviceService = provider.getInstance(SessionStore.class);
    target_.navigator = provider.getInstance(AppRouter.class);
    // barcodeScanner takes the BarcodeHolder instance from the same scope as the other fields.
    target_.barcodeScanner = provider.getInstance(BarcodeHolder.class);
  }
}
