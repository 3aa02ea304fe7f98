/*
 * Fills the fields of SimPersonalData1Fragment from a Toothpick scope. After the
 * authorized-fragment base injector sets the inherited members, five fields are looked up by
 * class, adding the message handler to what step 0 receives.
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

public final class SimPersonalData1Injector implements MemberInjector<SimPersonalData1Fragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(SimPersonalData1Fragment fragment, Scope dependencies) {
    // Base first, so inherited members exist before the subclass fields.
    baseInjector.inject(fragment, dependencies);
    fragment.viewModel = dependencies.getInstance(PersonalDataViewModel.class);
    fragment.navigator = dependencies.getInstance(AppRouter.class);
    // DeviceSimSelection lands in a field named simRepository here, not simDataHolder as in step
    // 0.
    fragment.simRepository = dependencies.getInstance(DeviceSimSelection.class);
    fragment.repository = dependencies.getInstance(TelematicsRepository.class);
    // Only steps 1 and 3 take the message handler.
    fragment.messageHandler = dependencies.getInstance(UndefinedSettingsMessageHandler.class);
  }
}
