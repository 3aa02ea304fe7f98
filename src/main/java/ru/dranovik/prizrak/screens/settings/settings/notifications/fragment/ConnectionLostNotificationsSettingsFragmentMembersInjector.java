/*
 * Fills the dependency fields of a ConnectionLostNotificationsSettingsFragment from a Toothpick
 * scope. AuthorizedFragmentMembersInjector first sets the fields inherited through the
 * authorized-fragment base, then five fields of this fragment are each resolved by type from the
 * same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;

/** Реализация внедрения зависимостей во фрагмент ConnectionLostNotificationsSettingsFragment */
public final class ConnectionLostNotificationsSettingsFragmentMembersInjector implements MemberInjector<ConnectionLostNotificationsSettingsFragment> {
    private MemberInjector superInjector;

    public ConnectionLostNotificationsSettingsFragmentMembersInjector() {
        this.superInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(ConnectionLostNotificationsSettingsFragment t, Scope provider) {
        // The base injector runs first, so the inherited fields are in place before this class
        // assigns its own fields.
        superInjector.inject(t, provider);

        // Field names do not match their bound types (personalDataService receives a
        // SessionManager), so the class passed to getInstance decides each value.
        t.personalDataService = provider.getInstance(SessionManager.class);
        t.notificationService = provider.getInstance(TelematicsRepository.class);
        t.notificationSettings = provider.getInstance(NotificationSettingsViewModel.class);
        t.settingsRepository = provider.getInstance(SessionStore.class);
        t.router = provider.getInstance(AppRouter.class);
    }
}
