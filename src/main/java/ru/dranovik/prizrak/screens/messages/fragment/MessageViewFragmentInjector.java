/*
 * Fills the message view fragment's router, messages holder, telematics repository and
 * connection-state holder from a Toothpick scope, after the inherited base-fragment members.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessageViewFragmentInjector implements MemberInjector<MessageViewFragment> {
    private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();
    @Override
    public void inject(MessageViewFragment fragment, Scope dependencyProvider) {
        // The parent injector runs first, so the inherited fields are ready before this class's
        // fields are assigned.
        parentInjector.inject(fragment, dependencyProvider);
        // The fields are package-private, so this injector in the same package can assign them
        // without setters.
        fragment.router = dependencyProvider.getInstance(AppRouter.class);
        fragment.messagesHolder = dependencyProvider.getInstance(MessagesHolder.class);
        fragment.session5 = dependencyProvider.getInstance(TelematicsRepository.class);
        fragment.connectionStateHolder = dependencyProvider.getInstance(DevicesConnectionStateHolder.class);
    }

}
