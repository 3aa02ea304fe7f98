/*
 * Sets the message flash fragment's holder and repository fields from a Toothpick scope, after the
 * base fragment's members.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessageViewFlashFragmentInjector implements MemberInjector<MessageViewFlashFragment> {
    private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();
    @Override
    public void inject(MessageViewFlashFragment fragment, Scope dependencyProvider) {
        // The parent injector runs first, so the inherited fields are filled before this class's
        // own two fields.
        parentInjector.inject(fragment, dependencyProvider);
        // These fields are package-private, which lets this injector in the same package assign
        // them directly.
        fragment.messagesHolder = dependencyProvider.getInstance(MessagesHolder.class);
        fragment.session4 = dependencyProvider.getInstance(TelematicsRepository.class);
    }

}
