package ru.dranovik.prizrak.screens.devices.fragment;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;

/**
 * Injects GsmCodeFragment with the repository, the session store and the navigator after the
 * authorized base members.
 */
public final class GsmCodeFragmentInjector implements e_2<GsmCodeFragment> {
  private e_2 baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a(GsmCodeFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.deviceService = provider.a(TelematicsRepository.class);
    target_.settingsStore = provider.a(SessionStore.class);
    target_.navigator = provider.a(k.b.a.f_2.class);
  }
}
