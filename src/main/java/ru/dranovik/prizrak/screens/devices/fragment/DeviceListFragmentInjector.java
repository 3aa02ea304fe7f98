/*
 * Fills a DeviceListFragment from a Toothpick scope: ControlServiceFragment members first, then
 * five screen fields, among them two state holders.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;

public final class DeviceListFragmentInjector implements MemberInjector<DeviceListFragment> {
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(DeviceListFragment target_, Scope provider) {
    baseInjector.inject(target_, provider);
    // viewModel receives DeviceStateHolder, while stateHolder below receives
    // DevicesConnectionStateHolder; the names do not match the types.
    target_.viewModel = provider.getInstance(DeviceStateHolder.class);
    target_.deviceService = provider.getInstance(TelematicsRepository.class);
    target_.navigator = provider.getInstance(AppRouter.class);
    target_.stateHolder = provider.getInstance(DevicesConnectionStateHolder.class);
    // settingsStore is the SessionStore binding, the same type other screens here receive under
    // other field names.
    target_.settingsStore = provider.getInstance(SessionStore.class);
  }
}
