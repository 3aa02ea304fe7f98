package ru.dranovik.prizrak.screens.messages.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.messages.MessageViewModel;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessagesFragmentInjector implements e_2<MessagesFragment> {
    private e_2 parentInjector = new AuthorizedFragmentMembersInjector();
    @Override
    public void a(MessagesFragment fragment, f_2 dependencyProvider) {
        // Uses AuthorizedFragmentMembersInjector because MessagesFragment extends
        // BaseAppAuthorizedFragment. Those fields are filled before the fragment's own four.
        parentInjector.a(fragment, dependencyProvider);
        fragment.selectionState = dependencyProvider.a(MessageViewModel.class);
        fragment.router21 = dependencyProvider.a(k.b.a.f_2.class);
        fragment.messagesHolder = dependencyProvider.a(MessagesHolder.class);
        fragment.session6 = dependencyProvider.a(TelematicsRepository.class);
    }

}
