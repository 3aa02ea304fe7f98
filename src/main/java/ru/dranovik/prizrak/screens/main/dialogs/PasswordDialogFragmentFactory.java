package ru.dranovik.prizrak.screens.main.dialogs;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates {@link PasswordDialogFragment} instances and injects their members from the given scope.
 */
public final class PasswordDialogFragmentFactory implements a<PasswordDialogFragment> {

    private e_2<PasswordDialogFragment> injector;

    public PasswordDialogFragmentFactory() {
        // One injector is created per factory and reused for every fragment it makes.
        injector = new PasswordDialogFragmentMembersInjector();
    }

    @Override
    public PasswordDialogFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);

        // Fields are filled before the fragment is returned, so they are set before any lifecycle
        // callback runs.
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        injector.a(fragment, dependencyProvider);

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
