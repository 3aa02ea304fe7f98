/*
 * Fills a ConnectDeviceFragment from a Toothpick scope: AuthorizedFragment members first, then
 * seven screen fields resolved by type, including the SMS provider and the legacy profile store.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.legacydb.LegacyProfileDbHelper;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

public final class ConnectDeviceFragmentInjector implements MemberInjector<ConnectDeviceFragment> {
  /**
   * Covers the members the fragment inherits; the raw type lets it accept this subclass.
   */
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(ConnectDeviceFragment target_, Scope provider) {
    baseInjector.inject(target_, provider);
    target_.viewModel = provider.getInstance(DeviceFormViewModel.class);
    target_.deviceService = provider.getInstance(TelematicsRepository.class);
    target_.registrationService = provider.getInstance(SessionManager.class);
    target_.codeService = provider.getInstance(SessionStore.class);
    target_.smsProvider = provider.getInstance(SmsProvider.class);
    // contactsRepository receives the LegacyProfileDbHelper binding, the same type
    // ImportDevicesFragment reads legacy profiles from.
    target_.contactsRepository = provider.getInstance(LegacyProfileDbHelper.class);
    // navigator takes the AppRouter type, not the Scope provider type.
    target_.navigator = provider.getInstance(AppRouter.class);
  }
}
