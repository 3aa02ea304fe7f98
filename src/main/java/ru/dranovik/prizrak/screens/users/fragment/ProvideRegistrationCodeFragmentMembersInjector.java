package ru.dranovik.prizrak.screens.users.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import nav.core.Commands2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel;

/**
 * Fills the package-private fields of ProvideRegistrationCodeFragment, including its eventBus.
 */
public final class ProvideRegistrationCodeFragmentMembersInjector implements e_2<ProvideRegistrationCodeFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(ProvideRegistrationCodeFragment instance, f_2 provider) {
    // Base fields are set first, then this fragment's own fields.
    baseInjector.a(instance, provider);
    instance.presenter = provider.a(TelematicsRepository.class);
    instance.viewModel = provider.a(AccessDurationViewModel.class);
    instance.eventBus = provider.a(Commands2.class);
  }

}
