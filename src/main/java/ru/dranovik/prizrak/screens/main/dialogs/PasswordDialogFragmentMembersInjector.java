package ru.dranovik.prizrak.screens.main.dialogs;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Injects the dependencies of {@link PasswordDialogFragment}.
 */
public final class PasswordDialogFragmentMembersInjector implements e_2<PasswordDialogFragment> {

    private e_2 baseInjector;

    public PasswordDialogFragmentMembersInjector() {
        baseInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void a(PasswordDialogFragment fragment, f_2 dependencyProvider) {
        // Base fragment fields are injected first, then this fragment's own.
        baseInjector.a(fragment, dependencyProvider);

        // The fragment uses these fields without null checks, so injection must finish before it
        // is shown.
        fragment.fingerprintHelper = dependencyProvider.a(FingerprintAuthenticator.class);
        fragment.passwordStorage = dependencyProvider.a(LockState.class);
        fragment.securitySettings = dependencyProvider.a(AppPreferences.class);
        fragment.router19 = dependencyProvider.a(k.b.a.f_2.class);
    }
}
