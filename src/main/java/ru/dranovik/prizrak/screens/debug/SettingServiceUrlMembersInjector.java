/*
 * Fills SettingServiceUrlFragment's injected fields from a Toothpick scope. It sets the
 * BaseFragment fields first through the parent injector, then takes the ServerUrlPreferences and a
 * SettingServiceUrlViewModel from the same scope.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.ServerUrlPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class SettingServiceUrlMembersInjector implements MemberInjector<SettingServiceUrlFragment> {
    private MemberInjector parentInjector = new BaseFragmentMembersInjector();

    @Override
    public void inject(SettingServiceUrlFragment target, Scope dependencyProvider) {
        // Base-class injection runs before the fragment's own fields are set.
        parentInjector.inject(target, dependencyProvider);

        target.settings = dependencyProvider.getInstance(ServerUrlPreferences.class);
        target.viewModel = dependencyProvider.getInstance(SettingServiceUrlViewModel.class);
    }
}
