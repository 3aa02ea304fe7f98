/*
 * Fills the fragment's injectable fields from a Toothpick scope: first the base fragment's members
 * through that class's own injector, then the fingerprint helper, lock state, preferences and
 * router.
 */
package ru.dranovik.prizrak.screens.main.dialogs;


import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Injects the dependencies of {@link PasswordDialogFragment}.
 */
public final class PasswordDialogFragmentMembersInjector implements MemberInjector<PasswordDialogFragment> {

    /**
     * Declared raw, so passing this fragment to the base fragment's injector compiles without a
     * cast.
     */
    private MemberInjector baseInjector;

    public PasswordDialogFragmentMembersInjector() {
        baseInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void inject(PasswordDialogFragment fragment, Scope dependencyProvider) {
        // The base injector runs first, and the four fields below are then read from the same
        // scope.
        baseInjector.inject(fragment, dependencyProvider);

        fragment.fingerprintHelper = dependencyProvider.getInstance(FingerprintAuthenticator.class);
        fragment.passwordStorage = dependencyProvider.getInstance(LockState.class);
        fragment.securitySettings = dependencyProvider.getInstance(AppPreferences.class);
        fragment.router = dependencyProvider.getInstance(AppRouter.class);
    }
}
