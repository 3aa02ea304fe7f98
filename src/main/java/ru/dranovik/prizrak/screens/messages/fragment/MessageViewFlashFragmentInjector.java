package ru.dranovik.prizrak.screens.messages.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessageViewFlashFragmentInjector implements e_2<MessageViewFlashFragment> {
    private e_2 parentInjector = new ControlServiceFragmentMembersInjector();
    @Override
    public void a(MessageViewFlashFragment fragment, f_2 dependencyProvider) {
        // Base-class fields are injected first, then the holder and repository that onCreateView
        // uses.
        parentInjector.a(fragment, dependencyProvider);
        fragment.messagesHolder = dependencyProvider.a(MessagesHolder.class);
        fragment.session4 = dependencyProvider.a(TelematicsRepository.class);
    }

}
