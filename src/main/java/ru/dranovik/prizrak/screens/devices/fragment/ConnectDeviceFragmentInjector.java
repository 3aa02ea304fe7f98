package ru.dranovik.prizrak.screens.devices.fragment;

import app.legacydb.LegacyProfileDbHelper;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

/**
 * Fills ConnectDeviceFragment's own fields from the provider after the base injector has set the
 * inherited members.
 */
public final class ConnectDeviceFragmentInjector implements e_2<ConnectDeviceFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(ConnectDeviceFragment target_, f_2 provider) {
    // This runs first, so inherited members are set before the fragment's own fields.
    baseInjector.a(target_, provider);
    target_.viewModel = provider.a(DeviceFormViewModel.class);
    target_.deviceService = provider.a(TelematicsRepository.class);
    target_.registrationService = provider.a(SessionManager.class);
    target_.codeService = provider.a(SessionStore.class);
    target_.smsProvider = provider.a(SmsProvider.class);
    target_.contactsRepository = provider.a(LegacyProfileDbHelper.class);
    // navigator takes the k.b.a.f_2 type, not the m.f_2 provider type.
    target_.navigator = provider.a(k.b.a.f_2.class);
  }
}
