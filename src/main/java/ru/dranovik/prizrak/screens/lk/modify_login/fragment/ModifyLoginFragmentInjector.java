/*
 * Fills a ModifyLoginFragment's package-private fields from a Toothpick scope.
 * AuthorizedFragmentMembersInjector first runs on the same instance and scope. Then the view
 * model, SessionManager, SessionStore and AppRouter are looked up in that scope.
 * ModifyLoginFragmentFactory runs it right after constructing the fragment.
 */
package ru.dranovik.prizrak.screens.lk.modify_login.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;

public final class ModifyLoginFragmentInjector implements MemberInjector<ModifyLoginFragment> {
    private MemberInjector baseInjector;

    public ModifyLoginFragmentInjector() {
        baseInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(ModifyLoginFragment instance, Scope dp) {
        baseInjector.inject(instance, dp);
        instance.viewModel = dp.getInstance(ContactChangeViewModel.class);
        instance.profileRepository = dp.getInstance(SessionManager.class);
        instance.sessionStore = dp.getInstance(SessionStore.class);
        instance.router = dp.getInstance(AppRouter.class);
    }
}
