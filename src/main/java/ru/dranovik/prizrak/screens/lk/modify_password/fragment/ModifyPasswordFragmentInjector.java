package ru.dranovik.prizrak.screens.lk.modify_password.fragment;

import app.auth.callback.SessionManager;
import app.nav.router.ScreenRouter;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel;

public final class ModifyPasswordFragmentInjector implements e_2<ModifyPasswordFragment> {
    private e_2 baseInjector;

    public ModifyPasswordFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(ModifyPasswordFragment instance, f_2 dp) {
        // Base members are injected first, then viewModel, repository and router. These are
        // package-private, so this class must share the fragment's package.
        baseInjector.a(instance, dp);
        instance.viewModel = dp.a(PasswordChangeViewModel.class);
        instance.repository = dp.a(SessionManager.class);
        instance.router = dp.a(ScreenRouter.class);
    }
}
