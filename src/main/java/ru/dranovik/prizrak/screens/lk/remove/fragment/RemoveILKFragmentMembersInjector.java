/*
 * Fills RemoveILKFragment's package-private fields from a Toothpick scope.
 * BaseFragmentMembersInjector first fills the base-class fields, then each of the five subclass
 * dependencies is looked up by its class.
 */
package ru.dranovik.prizrak.screens.lk.remove.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class RemoveILKFragmentMembersInjector implements MemberInjector<RemoveILKFragment> {

    private MemberInjector parentInjector;

    public RemoveILKFragmentMembersInjector() {

        // BaseFragmentMembersInjector is used here because RemoveILKFragment extends BaseFragment,
        // not the authorized base.
        this.parentInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void inject(RemoveILKFragment fragment, Scope provider) {

        // The parent goes first, through the raw MemberInjector type, so base dependencies are in
        // place before the subclass fields.
        parentInjector.inject(fragment, provider);

        // Each getInstance resolves by class from the scope that RemoveILKFragmentFactory passes
        // in.
        fragment.viewModel = provider.getInstance(AuthViewModel.class);
        fragment.navigator = provider.getInstance(SessionManager.class);
        fragment.repository = provider.getInstance(TelematicsRepository.class);
        fragment.progressHandler = provider.getInstance(AppPreferences.class);
        fragment.appSettings = provider.getInstance(AppRouter.class);
    }
}
