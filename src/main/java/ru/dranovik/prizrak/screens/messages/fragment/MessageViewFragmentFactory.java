package ru.dranovik.prizrak.screens.messages.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds MessageViewFragment and fills its fields through MessageViewFragmentInjector. The
 * provider passes through d unchanged.
 */
public final class MessageViewFragmentFactory implements a<MessageViewFragment> {
    private e_2<MessageViewFragment> injector = new MessageViewFragmentInjector();
    @Override
    public MessageViewFragment a(f_2 dependencyProvider) {
        f_2 scopedDependencyProvider = d(dependencyProvider);
        MessageViewFragment fragment = new MessageViewFragment();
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
