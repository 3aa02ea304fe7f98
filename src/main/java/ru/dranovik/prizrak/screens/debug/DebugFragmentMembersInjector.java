package ru.dranovik.prizrak.screens.debug;

import m.e_2;
import m.f_2;
import app.core.session.SessionStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Injects DebugFragment's own fields after those of BaseFragment.
 */
public final class DebugFragmentMembersInjector implements e_2<DebugFragment> {
    private e_2 parentInjector = new BaseFragmentMembersInjector();

    @Override
    public void a(DebugFragment target, f_2 dependencyProvider) {
        // Base fields are filled first so the fragment's fields are set on top of them.
        parentInjector.a(target, dependencyProvider);

        target.logStore = dependencyProvider.a(SessionStore.class);
    }
}
