/*
 * Fills ProfileFragment's package-private fields from a Toothpick scope.
 * AuthorizedFragmentMembersInjector first fills the fields the base class declares, then each of
 * the six subclass dependencies is looked up by its class in the same scope.
 */
package ru.dranovik.prizrak.screens.lk.profile.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class ProfileFragmentMembersInjector implements MemberInjector<ProfileFragment> {

    private MemberInjector parentInjector;

    public ProfileFragmentMembersInjector() {

        // The parent injector covers the base-class fields, so this class only sets the fields
        // ProfileFragment declares itself.
        this.parentInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(ProfileFragment fragment, Scope provider) {

        // The parent goes first so the base-class dependencies are set before the subclass fields;
        // the raw MemberInjector type makes this an unchecked call.
        parentInjector.inject(fragment, provider);

        // Each getInstance resolves by class from the scope that ProfileFragmentFactory passes in.
        fragment.viewModel = provider.getInstance(ProfileInfoViewModel.class);
        fragment.navigator = provider.getInstance(SessionManager.class);
        fragment.repository = provider.getInstance(TelematicsRepository.class);
        fragment.progressHandler = provider.getInstance(AppPreferences.class);
        fragment.signalRService = provider.getInstance(SignalRControlService.class);
        fragment.appSettings = provider.getInstance(AppRouter.class);
    }
}
