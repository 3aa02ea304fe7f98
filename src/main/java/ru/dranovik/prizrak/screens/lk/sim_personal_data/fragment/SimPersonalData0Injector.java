/*
 * Fills the fields of SimPersonalData0Fragment from a Toothpick scope. The inherited members are
 * injected first, then four screen fields are each looked up by class in that same scope.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import app.main.telematics.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public final class SimPersonalData0Injector implements MemberInjector<SimPersonalData0Fragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(SimPersonalData0Fragment fragment, Scope dependencies) {
    // The base runs first so superclass members are ready before this class's own. It is held as a
    // raw MemberInjector, so the fragment passes without a generic check.
    baseInjector.inject(fragment, dependencies);
    fragment.viewModel = dependencies.getInstance(PersonalDataViewModel.class);
    fragment.navigator = dependencies.getInstance(AppRouter.class);
    fragment.repository = dependencies.getInstance(TelematicsRepository.class);
    // Step 0 keeps DeviceSimSelection in a field named simDataHolder; the later steps name that
    // field differently.
    fragment.simDataHolder = dependencies.getInstance(DeviceSimSelection.class);
  }
}
