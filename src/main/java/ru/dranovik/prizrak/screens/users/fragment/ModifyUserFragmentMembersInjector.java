/*
 * Fills a ModifyUserFragment's package-private fields from a Toothpick scope. The base
 * authorized-fragment injector runs first for inherited members. The repository and view model are
 * then looked up, so both are set before onCreateView reads them.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel;

public final class ModifyUserFragmentMembersInjector implements MemberInjector<ModifyUserFragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(ModifyUserFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.presenter = provider.getInstance(TelematicsRepository.class);
    instance.viewModel = provider.getInstance(UserAccessViewModel.class);
  }

}
