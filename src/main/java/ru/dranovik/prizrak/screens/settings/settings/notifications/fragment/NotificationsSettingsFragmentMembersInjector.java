package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/** Реализация внедрения зависимостей во фрагмент NotificationsSettingsFragment */
public final class NotificationsSettingsFragmentMembersInjector implements e_2<NotificationsSettingsFragment> {
    private e_2 superInjector;

    public NotificationsSettingsFragmentMembersInjector() {
        // The base is ControlServiceFragmentMembersInjector, unlike the other injectors in this
        // package.
        this.superInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void a(NotificationsSettingsFragment t, f_2 provider) {
        // Base fields are set first; the four assignments below come after them.
        superInjector.a(t, provider);

        t.viewModel = provider.a(ProfileSettingsViewModel.class);
        t.session = provider.a(TelematicsRepository.class);
        t.router = provider.a(k.b.a.f_2.class);
        t.messageHandler = provider.a(UndefinedSettingsMessageHandler.class);
    }
}
