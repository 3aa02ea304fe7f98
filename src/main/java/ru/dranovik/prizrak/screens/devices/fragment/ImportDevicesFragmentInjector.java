package ru.dranovik.prizrak.screens.devices.fragment;

import app.legacydb.LegacyProfileDbHelper;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Uses the plain base injector and adds every service that ImportDevicesFragment reads.
 */
public final class ImportDevicesFragmentInjector implements e_2<ImportDevicesFragment> {
  private e_2 baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void a(ImportDevicesFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.deviceRepository = provider.a(TelematicsRepository.class);
    target_.registrationApi = provider.a(SessionManager.class);
    target_.preferences = provider.a(SessionStore.class);
    target_.legacyProfileStore = provider.a(LegacyProfileDbHelper.class);
    target_.signalRControlService = provider.a(SignalRControlService.class);
    // router4 receives the k.b.a.f_2 instance that the screen uses for all of its exits.
    target_.router4 = provider.a(k.b.a.f_2.class);
  }
}
