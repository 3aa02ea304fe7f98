package ru.dranovik.prizrak.screens.lk.modify_login.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import app.nav.router.ScreenRouter;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;

public final class ModifyLoginFragmentInjector implements e_2<ModifyLoginFragment> {
    private e_2 baseInjector;

    public ModifyLoginFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(ModifyLoginFragment instance, f_2 dp) {
        // Base members are injected first, then this screen's fields. The fields are
        // package-private, so this class must stay in the fragment's package.
        baseInjector.a(instance, dp);
        instance.viewModel = dp.a(ContactChangeViewModel.class);
        instance.profileRepository = dp.a(SessionManager.class);
        instance.sessionStore = dp.a(SessionStore.class);
        instance.router = dp.a(ScreenRouter.class);
    }
}
