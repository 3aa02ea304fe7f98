package ru.dranovik.prizrak.screens.messages.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessageViewFragmentInjector implements e_2<MessageViewFragment> {
    private e_2 parentInjector = new ControlServiceFragmentMembersInjector();
    @Override
    public void a(MessageViewFragment fragment, f_2 dependencyProvider) {
        // Base-class fields come first from ControlServiceFragmentMembersInjector. Then come the
        // four fields that MessageViewFragment reads in onCreateView and in its button handlers.
        parentInjector.a(fragment, dependencyProvider);
        fragment.router20 = dependencyProvider.a(k.b.a.f_2.class);
        fragment.messagesHolder = dependencyProvider.a(MessagesHolder.class);
        fragment.session5 = dependencyProvider.a(TelematicsRepository.class);
        fragment.connectionStateHolder = dependencyProvider.a(DevicesConnectionStateHolder.class);
    }

}
