package ru.dranovik.prizrak.screens;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.fingerprint.FingerprintManagerAuthenticator;
import ru.dranovik.prizrak.di.AppDependencies;

/**
 * Sets every injected AppActivity field from the provider. sessionState receives LockState and
 * lockState receives AppPreferences. All fields must be set before onCreate reads them.
 */
public final class AppActivityMembersInjector implements m.e_2<AppActivity> {
  @Override
  public void a(AppActivity target, m.f_2 provider) {
    target.navigatorHolder = provider.a(k.b.a.e_2.class);
    target.router = provider.a(k.b.a.f_2.class);
    target.preferences = provider.a(SessionStore.class);
    target.dataCleaner = provider.a(TelematicsRepository.class);
    target.fingerprintAuthenticator = provider.a(FingerprintManagerAuthenticator.class);
    target.sessionState = provider.a(LockState.class);
    target.lockState = provider.a(AppPreferences.class);
    target.profileStore = provider.a(AppDependencies.class);
  }
}
