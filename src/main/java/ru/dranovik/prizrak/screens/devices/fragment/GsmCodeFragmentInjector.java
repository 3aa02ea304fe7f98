/*
 * Fills a GsmCodeFragment from a Toothpick scope: AuthorizedFragment members first, then
 * deviceService, settingsStore and navigator by type.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;

public final class GsmCodeFragmentInjector implements MemberInjector<GsmCodeFragment> {
  private MemberInjector baseInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject(GsmCodeFragment target_, Scope provider) {
    // Inherited members come first, so the base fragment's fields are set before the screen's own.
    baseInjector.inject(target_, provider);
    target_.deviceService = provider.getInstance(TelematicsRepository.class);
    target_.settingsStore = provider.getInstance(SessionStore.class);
    target_.navigator = provider.getInstance(AppRouter.class);
  }
}
