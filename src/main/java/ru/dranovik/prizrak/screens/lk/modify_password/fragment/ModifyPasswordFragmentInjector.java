/*
 * Fills ModifyPasswordFragment's package-private fields from the given scope.
 * AuthorizedFragmentMembersInjector runs first on the same instance, then PasswordChangeViewModel,
 * SessionManager and AppRouter are looked up in that scope. ModifyPasswordFragmentFactory calls it
 * straight after constructing the fragment.
 */
package ru.dranovik.prizrak.screens.lk.modify_password.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel;

public final class ModifyPasswordFragmentInjector implements MemberInjector<ModifyPasswordFragment> {
    private MemberInjector baseInjector;

    public ModifyPasswordFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(ModifyPasswordFragment instance, Scope dp) {
        baseInjector.inject(instance, dp);
        instance.viewModel = dp.getInstance(PasswordChangeViewModel.class);
        instance.repository = dp.getInstance(SessionManager.class);
        instance.router = dp.getInstance(AppRouter.class);
    }
}
