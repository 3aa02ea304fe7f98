package ru.dranovik.prizrak.screens.debug;

import m.e_2;
import m.f_2;
import ru.dranovik.prizrak.core.ServerUrlPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Injects the settings and view model after BaseFragment's fields.
 */
public final class SettingServiceUrlMembersInjector implements e_2<SettingServiceUrlFragment> {
    private e_2 parentInjector = new BaseFragmentMembersInjector();

    @Override
    public void a(SettingServiceUrlFragment target, f_2 dependencyProvider) {
        parentInjector.a(target, dependencyProvider);

        target.settings = dependencyProvider.a(ServerUrlPreferences.class);
        // Both are needed by onCreateView.
        target.viewModel = dependencyProvider.a(SettingServiceUrlViewModel.class);
    }
}
