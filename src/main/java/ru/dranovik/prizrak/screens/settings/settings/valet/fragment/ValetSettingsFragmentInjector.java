package ru.dranovik.prizrak.screens.settings.settings.valet.fragment;

import app.main.telematics.TelematicsRepository;
import app.core.service.settings.SmsModeSettings;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class ValetSettingsFragmentInjector implements e_2<ValetSettingsFragment> {

    private e_2 superInjector = new BaseFragmentInjector();

    @Override
    public void a(ValetSettingsFragment instance, f_2 scope) {
        // Base-class fields come first, then the repository and SMS mode settings, which
        // onCreateView reads before inflating.
        superInjector.a(instance, scope);
        instance.dataStore = scope.a(TelematicsRepository.class);
        instance.valetState = scope.a(SmsModeSettings.class);
    }
}
