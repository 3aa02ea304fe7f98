/*
 * Fills a ConnectDeviceByCodeFragment's dependencies from a Toothpick scope. The shared
 * ControlServiceFragment members are filled first, then five screen fields, each looked up by
 * type.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

public final class ConnectDeviceByCodeFragmentInjector implements MemberInjector<ConnectDeviceByCodeFragment> {
  /**
   * Raw type, so it can take this subclass as its target; it fills the members the fragment
   * inherits.
   */
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(ConnectDeviceByCodeFragment target_, Scope provider) {
    // Inherited members are set before the screen's own fields.
    baseInjector.inject(target_, provider);
    target_.viewModel = provider.getInstance(DeviceFormViewModel.class);
    target_.deviceService = provider.getInstance(TelematicsRepository.class);
    target_.registrationService = provider.getInstance(SessionManager.class);
    target_.codeService = provider.getInstance(SessionStore.class);
    target_.navigator = provider.getInstance(AppRouter.class);
  }
}
