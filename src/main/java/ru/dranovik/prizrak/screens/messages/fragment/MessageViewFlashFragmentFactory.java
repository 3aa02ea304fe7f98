package ru.dranovik.prizrak.screens.messages.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds MessageViewFlashFragment and fills its fields through MessageViewFlashFragmentInjector.
 * The provider passes through d unchanged.
 */
public final class MessageViewFlashFragmentFactory implements a<MessageViewFlashFragment> {
    private e_2<MessageViewFlashFragment> injector = new MessageViewFlashFragmentInjector();
    @Override
    public MessageViewFlashFragment a(f_2 dependencyProvider) {
        f_2 scopedDependencyProvider = d(dependencyProvider);
        MessageViewFlashFragment fragment = new MessageViewFlashFragment();
        injector.a(fragment, scopedDependencyProvider);
        return fragment;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
