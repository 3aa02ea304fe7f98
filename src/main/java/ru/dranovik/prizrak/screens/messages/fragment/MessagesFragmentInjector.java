/*
 * Fills the messages-list fragment's view model, router, messages holder and telematics repository
 * from a Toothpick scope, after the members of the authorized base fragment.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.messages.MessageViewModel;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class MessagesFragmentInjector implements MemberInjector<MessagesFragment> {
    private MemberInjector parentInjector = new AuthorizedFragmentMembersInjector();
    @Override
    public void inject(MessagesFragment fragment, Scope dependencyProvider) {
        // The authorized base fragment's injector runs first, so the inherited fields are set
        // before this class's own.
        parentInjector.inject(fragment, dependencyProvider);
        // The fields are package-private, so this injector in the same package assigns them
        // directly.
        fragment.selectionState = dependencyProvider.getInstance(MessageViewModel.class);
        fragment.router = dependencyProvider.getInstance(AppRouter.class);
        fragment.messagesHolder = dependencyProvider.getInstance(MessagesHolder.class);
        fragment.session6 = dependencyProvider.getInstance(TelematicsRepository.class);
    }

}
