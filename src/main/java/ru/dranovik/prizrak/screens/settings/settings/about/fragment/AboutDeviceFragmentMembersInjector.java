/*
 * Fills an AboutDeviceFragment's dependencies from a Toothpick scope. The BaseFragment injector
 * runs first for the inherited fields, then the repository and the view model are looked up by
 * class.
 */
package ru.dranovik.prizrak.screens.settings.settings.about.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel;

/** Members injector. */
public final class AboutDeviceFragmentMembersInjector implements MemberInjector<AboutDeviceFragment> {

    private MemberInjector baseInjector = new BaseFragmentMembersInjector();

    @Override
    public void inject(AboutDeviceFragment target, Scope appDependencyProvider) {
        baseInjector.inject(target, appDependencyProvider);

        // These direct field writes compile because the fragment's fields are package-private and
        // this class shares its package.
        target.deviceStore = appDependencyProvider.getInstance(TelematicsRepository.class);

        target.viewModel = appDependencyProvider.getInstance(DeviceSettingsViewModel.class);
    }
}
