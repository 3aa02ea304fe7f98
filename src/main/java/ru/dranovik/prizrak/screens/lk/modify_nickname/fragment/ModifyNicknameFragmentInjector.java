package ru.dranovik.prizrak.screens.lk.modify_nickname.fragment;

import app.auth.callback.SessionManager;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;

public final class ModifyNicknameFragmentInjector implements e_2<ModifyNicknameFragment> {
    private e_2 baseInjector;

    public ModifyNicknameFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(ModifyNicknameFragment instance, f_2 dp) {
        // Base members are injected first. viewModel and repository are package-private, so this
        // class must share the fragment's package.
        baseInjector.a(instance, dp);
        instance.viewModel = dp.a(ProfileEditViewModel.class);
        instance.repository = dp.a(SessionManager.class);
    }
}
