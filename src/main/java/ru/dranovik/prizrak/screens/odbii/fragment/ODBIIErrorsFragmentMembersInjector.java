/*
 * Injects an ODBIIErrorsFragment from a scope. The control service fragment injector runs first
 * for the inherited fields. Then the telematics repository, device state view model and router are
 * each fetched from the same scope and assigned.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;

import nav.core.AppRouter;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ODBIIErrorsFragmentMembersInjector implements MemberInjector<ODBIIErrorsFragment> {
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(ODBIIErrorsFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.stateStore = provider.getInstance(TelematicsRepository.class);
    instance.viewModel = provider.getInstance(DeviceStateViewModel.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
