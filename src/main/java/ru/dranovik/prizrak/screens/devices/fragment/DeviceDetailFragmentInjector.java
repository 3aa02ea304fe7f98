/*
 * Fills a DeviceDetailFragment from a Toothpick scope: AuthorizedFragment members first, then five
 * screen fields, including an edit view model and the PhoneCache.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

public final class DeviceDetailFragmentInjector implements MemberInjector<DeviceDetailFragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(DeviceDetailFragment target_, Scope provider) {
    baseInjector.inject(target_, provider);
    // viewModel takes DeviceEditViewModel here, whereas the connect screens receive
    // DeviceFormViewModel.
    target_.viewModel = provider.getInstance(DeviceEditViewModel.class);
    target_.deviceService = provider.getInstance(TelematicsRepository.class);
    target_.navigator = provider.getInstance(AppRouter.class);
    // messageHandler and deviceStore are filled from the UndefinedSettingsMessageHandler and
    // PhoneCache bindings of the same scope.
    target_.messageHandler = provider.getInstance(UndefinedSettingsMessageHandler.class);
    target_.deviceStore = provider.getInstance(PhoneCache.class);
  }
}
