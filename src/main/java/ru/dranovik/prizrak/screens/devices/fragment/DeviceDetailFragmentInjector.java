package ru.dranovik.prizrak.screens.devices.fragment;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/**
 * Injects DeviceDetailFragment after the authorized base members. Its viewModel is a
 * DeviceEditViewModel, not the form model.
 */
public final class DeviceDetailFragmentInjector implements e_2<DeviceDetailFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(DeviceDetailFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.viewModel = provider.a(DeviceEditViewModel.class);
    target_.deviceService = provider.a(TelematicsRepository.class);
    target_.navigator = provider.a(k.b.a.f_2.class);
    target_.messageHandler = provider.a(UndefinedSettingsMessageHandler.class);
    // deviceStore holds the PhoneCache.
    target_.deviceStore = provider.a(PhoneCache.class);
  }
}
