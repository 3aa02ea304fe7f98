/*
 * Fills DebugFragment's injected fields from a Toothpick scope: first the BaseFragment fields
 * through the parent injector, then logStore with the scope's SessionStore.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.core.session.SessionStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class DebugFragmentMembersInjector implements MemberInjector<DebugFragment> {
    private MemberInjector parentInjector = new BaseFragmentMembersInjector();

    @Override
    public void inject(DebugFragment target, Scope dependencyProvider) {
        // Runs first so the base-class fields are set before this class's own field.
        parentInjector.inject(target, dependencyProvider);

        target.logStore = dependencyProvider.getInstance(SessionStore.class);
    }
}
