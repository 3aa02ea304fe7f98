package ru.dranovik.prizrak.screens.messages.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds MessagesFragment and fills its fields through MessagesFragmentInjector. The provider
 * passes through d unchanged.
 */
public final class MessagesFragmentFactory implements a<MessagesFragment> {
    private e_2<MessagesFragment> injector = new MessagesFragmentInjector();
    @Override
    public MessagesFragment a(f_2 dependencyProvider) {
        f_2 scopedDependencyProvider = d(dependencyProvider);
        MessagesFragment fragment = new MessagesFragment();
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
