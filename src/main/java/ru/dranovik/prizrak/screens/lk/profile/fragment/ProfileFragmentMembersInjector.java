package ru.dranovik.prizrak.screens.lk.profile.fragment;

import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Fills ProfileFragment fields from the provider, each looked up by its class
 */
public final class ProfileFragmentMembersInjector implements e_2<ProfileFragment> {

    private e_2 parentInjector;

    public ProfileFragmentMembersInjector() {

        this.parentInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(ProfileFragment fragment, f_2 provider) {

        // Runs first so the fields of the authorized base fragment are set before this fragment's
        // own
        parentInjector.a(fragment, provider);

        fragment.viewModel = provider.a(ProfileInfoViewModel.class);
        fragment.navigator = provider.a(SessionManager.class);
        fragment.repository = provider.a(TelematicsRepository.class);
        fragment.progressHandler = provider.a(AppPreferences.class);
        fragment.signalRService = provider.a(SignalRControlService.class);
        fragment.appSettings = provider.a(k.b.a.f_2.class);
    }
}
