/*
 * Fills the fields of SimPersonalData4Fragment from a Toothpick scope. The plain base-fragment
 * injector sets the inherited members, then four fields are looked up by class.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import app.main.telematics.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public final class SimPersonalData4Injector implements MemberInjector<SimPersonalData4Fragment> {
  /**
   * The base injector is not the authorized one, because this fragment extends BaseFragment rather
   * than BaseAppAuthorizedFragment.
   */
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(SimPersonalData4Fragment fragment, Scope dependencies) {
    // Runs first so the superclass members are set before this class's fields.
    baseInjector.inject(fragment, dependencies);
    fragment.viewModel = dependencies.getInstance(PersonalDataViewModel.class);
    fragment.router = dependencies.getInstance(AppRouter.class);
    fragment.repository = dependencies.getInstance(DeviceSimSelection.class);
    fragment.deviceRepository = dependencies.getInstance(TelematicsRepository.class);
  }
}
