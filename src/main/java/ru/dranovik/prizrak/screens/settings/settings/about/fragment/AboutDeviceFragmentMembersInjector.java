package ru.dranovik.prizrak.screens.settings.settings.about.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel;

/** Members injector. */
public final class AboutDeviceFragmentMembersInjector implements e_2<AboutDeviceFragment> {

    private e_2 baseInjector = new BaseFragmentMembersInjector();

    @Override
    public void a(AboutDeviceFragment target, f_2 appDependencyProvider) {
        // Base fields are injected first, then this class's own fields.
        baseInjector.a(target, appDependencyProvider);

        // Both fields must be set here, because onCreateView dereferences them without null
        // checks.
        target.deviceStore = appDependencyProvider.a(TelematicsRepository.class);

        target.viewModel = appDependencyProvider.a(DeviceSettingsViewModel.class);
    }
}
