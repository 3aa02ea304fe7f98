/*
 * Injects a NotificationsSettingsFragment from a Toothpick scope.
 * ControlServiceFragmentMembersInjector first sets the fields the fragment inherits, then the view
 * model, repository, router and message handler are looked up by type in the same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/** Реализация внедрения зависимостей во фрагмент NotificationsSettingsFragment */
public final class NotificationsSettingsFragmentMembersInjector implements MemberInjector<NotificationsSettingsFragment> {
    private MemberInjector superInjector;

    public NotificationsSettingsFragmentMembersInjector() {
        this.superInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void inject(NotificationsSettingsFragment t, Scope provider) {
        // The base injector is called first so the inherited fields are set before the fragment's
        // own, the same order the other injectors here use.
        superInjector.inject(t, provider);

        t.viewModel = provider.getInstance(ProfileSettingsViewModel.class);
        t.session = provider.getInstance(TelematicsRepository.class);
        t.router = provider.getInstance(AppRouter.class);
        t.messageHandler = provider.getInstance(UndefinedSettingsMessageHandler.class);
    }
}
