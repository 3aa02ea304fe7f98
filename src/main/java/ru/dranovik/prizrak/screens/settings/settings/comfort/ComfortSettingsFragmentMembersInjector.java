package ru.dranovik.prizrak.screens.settings.settings.comfort;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Members injector. */
public final class ComfortSettingsFragmentMembersInjector implements e_2<ComfortSettingsFragment> {

    private e_2 baseInjector = new NavToFragmentMembersInjector();

    @Override
    public void a(ComfortSettingsFragment target, f_2 appDependencyProvider) {
        // The NavToFragment fields are injected first.
        baseInjector.a(target, appDependencyProvider);

        // getItems dereferences deviceStore without a null check, so it must be set here.
        target.deviceStore = appDependencyProvider.a(TelematicsRepository.class);
    }
}
