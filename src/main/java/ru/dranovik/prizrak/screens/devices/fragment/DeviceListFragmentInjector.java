package ru.dranovik.prizrak.screens.devices.fragment;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;

/**
 * Injects DeviceListFragment after the control-service base members.
 */
public final class DeviceListFragmentInjector implements e_2<DeviceListFragment> {
  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(DeviceListFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    // viewModel is a DeviceStateHolder here, and settingsStore holds the SessionStore.
    target_.viewModel = provider.a(DeviceStateHolder.class);
    target_.deviceService = provider.a(TelematicsRepository.class);
    target_.navigator = provider.a(k.b.a.f_2.class);
    target_.connectionStateHolder = provider.a(DevicesConnectionStateHolder.class);
    target_.settingsStore = provider.a(SessionStore.class);
  }
}
