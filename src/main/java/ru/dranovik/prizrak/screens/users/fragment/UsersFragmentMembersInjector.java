/*
 * Fills a UsersFragment from a Toothpick scope. The base authorized-fragment injector runs first
 * for inherited members. The fragment's package-private view model, repository, session manager
 * and router are then looked up, so all four are set before onCreateView uses them and before the
 * click listener needs the router.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;


import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel;

public final class UsersFragmentMembersInjector implements MemberInjector<UsersFragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(UsersFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(UserInfoViewModel.class);
    instance.presenter = provider.getInstance(TelematicsRepository.class);
    instance.dataSource = provider.getInstance(SessionManager.class);
    instance.eventBus = provider.getInstance(AppRouter.class);
  }

}
