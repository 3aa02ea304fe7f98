package ru.dranovik.prizrak.screens.lk.remove.fragment;

import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class RemoveILKFragmentMembersInjector implements e_2<RemoveILKFragment> {

    private e_2 parentInjector;

    public RemoveILKFragmentMembersInjector() {

        // Base fields come from BaseFragmentMembersInjector, matching the BaseFragment superclass;
        // unlike the profile screen, no SignalRControlService is injected
        this.parentInjector = new BaseFragmentMembersInjector();
    }

    @Override
    public void a(RemoveILKFragment fragment, f_2 provider) {

        parentInjector.a(fragment, provider);

        fragment.viewModel = provider.a(AuthViewModel.class);
        fragment.navigator = provider.a(SessionManager.class);
        fragment.repository = provider.a(TelematicsRepository.class);
        fragment.progressHandler = provider.a(AppPreferences.class);
        fragment.appSettings = provider.a(k.b.a.f_2.class);
    }
}
