/*
 * Fills the fields of SimPersonalData2Fragment from a Toothpick scope. The authorized-fragment
 * base injector runs first, then four fields are looked up by class: the view model, router, SIM
 * selection and telematics repository.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import app.main.telematics.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public final class SimPersonalData2Injector implements MemberInjector<SimPersonalData2Fragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(SimPersonalData2Fragment fragment, Scope dependencies) {
    // The order matters only so that superclass members are set before the subclass members.
    baseInjector.inject(fragment, dependencies);
    fragment.viewModel = dependencies.getInstance(PersonalDataViewModel.class);
    fragment.navigator = dependencies.getInstance(AppRouter.class);
    fragment.simRepository = dependencies.getInstance(DeviceSimSelection.class);
    fragment.repository = dependencies.getInstance(TelematicsRepository.class);
  }
}
