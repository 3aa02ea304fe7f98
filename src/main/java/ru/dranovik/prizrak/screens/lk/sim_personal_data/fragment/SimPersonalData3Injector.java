/*
 * Fills the fields of SimPersonalData3Fragment from a Toothpick scope. The authorized-fragment
 * base injector sets the inherited members, then five fields are looked up by class, including the
 * message handler used when a send succeeds.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import app.main.telematics.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public final class SimPersonalData3Injector implements MemberInjector<SimPersonalData3Fragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(SimPersonalData3Fragment fragment, Scope dependencies) {
    // Base members first, then the subclass fields.
    baseInjector.inject(fragment, dependencies);
    fragment.viewModel = dependencies.getInstance(PersonalDataViewModel.class);
    // The router field is named router here, where steps 0 to 2 use navigator.
    fragment.router = dependencies.getInstance(AppRouter.class);
    fragment.repository = dependencies.getInstance(DeviceSimSelection.class);
    fragment.deviceRepository = dependencies.getInstance(TelematicsRepository.class);
    fragment.messageHandler = dependencies.getInstance(UndefinedSettingsMessageHandler.class);
  }
}
