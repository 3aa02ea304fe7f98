/*
 * Fills a ProvideRegistrationCodeFragment from a Toothpick scope. The base authorized-fragment
 * injector runs first for inherited members. The fragment's package-private repository, view model
 * and router are then looked up, so all three are set before onCreateView or any callback uses
 * them.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel;

public final class ProvideRegistrationCodeFragmentMembersInjector implements MemberInjector<ProvideRegistrationCodeFragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(ProvideRegistrationCodeFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.presenter = provider.getInstance(TelematicsRepository.class);
    instance.viewModel = provider.getInstance(AccessDurationViewModel.class);
    instance.eventBus = provider.getInstance(AppRouter.class);
  }

}
