/*
 * Fills ModifyNicknameFragment's package-private fields from the given scope.
 * AuthorizedFragmentMembersInjector runs first on the same instance, then ProfileEditViewModel and
 * SessionManager are looked up in that scope. ModifyNicknameFragmentFactory calls it straight
 * after construction.
 */
package ru.dranovik.prizrak.screens.lk.modify_nickname.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;

public final class ModifyNicknameFragmentInjector implements MemberInjector<ModifyNicknameFragment> {
    private MemberInjector baseInjector;

    public ModifyNicknameFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(ModifyNicknameFragment instance, Scope dp) {
        baseInjector.inject(instance, dp);
        instance.viewModel = dp.getInstance(ProfileEditViewModel.class);
        instance.repository = dp.getInstance(SessionManager.class);
    }
}
