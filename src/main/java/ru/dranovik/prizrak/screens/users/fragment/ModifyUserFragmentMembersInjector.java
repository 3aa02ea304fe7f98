package ru.dranovik.prizrak.screens.users.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel;

/**
 * Fills the package-private fields of ModifyUserFragment.
 */
public final class ModifyUserFragmentMembersInjector implements e_2<ModifyUserFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(ModifyUserFragment instance, f_2 provider) {
    // Base fields are set first, then this fragment's own fields.
    baseInjector.a(instance, provider);
    instance.presenter = provider.a(TelematicsRepository.class);
    instance.viewModel = provider.a(UserAccessViewModel.class);
  }

}
