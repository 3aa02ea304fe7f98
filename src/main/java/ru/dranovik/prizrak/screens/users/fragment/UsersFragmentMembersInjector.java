package ru.dranovik.prizrak.screens.users.fragment;

import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import nav.core.Commands2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel;

/**
 * Fills the four package-private fields of UsersFragment.
 */
public final class UsersFragmentMembersInjector implements e_2<UsersFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(UsersFragment instance, f_2 provider) {
    // Base fields are set first, then this fragment's own fields.
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(UserInfoViewModel.class);
    instance.presenter = provider.a(TelematicsRepository.class);
    instance.dataSource = provider.a(SessionManager.class);
    instance.eventBus = provider.a(Commands2.class);
  }

}
