/*
 * Fills each injectable AppActivity field from the given scope by type, with one getInstance call
 * per field. Several field names differ from their types: preferences gets SessionStore,
 * dataCleaner gets TelematicsRepository, sessionState gets LockState and lockState gets
 * AppPreferences. Any change to a field's type in AppActivity must be mirrored here.
 */
package ru.dranovik.prizrak.screens;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.fingerprint.FingerprintManagerAuthenticator;
import ru.dranovik.prizrak.di.AppDependencies;

public final class AppActivityMembersInjector implements MemberInjector<AppActivity> {
  @Override
  public void inject(AppActivity target, Scope provider) {
    target.navigatorHolder = provider.getInstance(nav.core.Navigator.class);
    target.router = provider.getInstance(AppRouter.class);
    target.preferences = provider.getInstance(SessionStore.class);
    target.dataCleaner = provider.getInstance(TelematicsRepository.class);
    target.fingerprintAuthenticator = provider.getInstance(FingerprintManagerAuthenticator.class);
    target.sessionState = provider.getInstance(LockState.class);
    target.lockState = provider.getInstance(AppPreferences.class);
    target.profileStore = provider.getInstance(AppDependencies.class);
  }
}
