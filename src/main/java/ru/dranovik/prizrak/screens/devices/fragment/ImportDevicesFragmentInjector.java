/*
 * Fills an ImportDevicesFragment from a Toothpick scope: BaseFragment members first, then six
 * fields that drive the SMS request, the legacy profile import and the SignalR reconnect.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.legacydb.LegacyProfileDbHelper;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class ImportDevicesFragmentInjector implements MemberInjector<ImportDevicesFragment> {
  /**
   * The raw type covers the members the fragment inherits from BaseFragment.
   */
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(ImportDevicesFragment target_, Scope provider) {
    baseInjector.inject(target_, provider);
    // These fields must be set before onCreateView, which calls registrationApi at once through
    // registerNilk.
    target_.deviceRepository = provider.getInstance(TelematicsRepository.class);
    target_.registrationApi = provider.getInstance(SessionManager.class);
    target_.preferences = provider.getInstance(SessionStore.class);
    target_.legacyProfileStore = provider.getInstance(LegacyProfileDbHelper.class);
    // signalRControlService is used only once all profile answers are in, to reconnect.
    target_.signalRControlService = provider.getInstance(SignalRControlService.class);
    // router receives the AppRouter instance that the screen uses for all of its exits.
    target_.router = provider.getInstance(AppRouter.class);
  }
}
