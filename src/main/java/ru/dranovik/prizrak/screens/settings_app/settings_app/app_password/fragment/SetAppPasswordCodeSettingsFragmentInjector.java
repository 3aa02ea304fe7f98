/*
 * Injects a SetAppPasswordCodeSettingsFragment: base fragment members first, then the app
 * preferences used to read and save the password and the lock state that decides whether the
 * current code is asked for.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;


import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class SetAppPasswordCodeSettingsFragmentInjector implements MemberInjector<SetAppPasswordCodeSettingsFragment> {
    private MemberInjector base =
			new BaseFragmentMembersInjector();

    @Override
    public void inject(SetAppPasswordCodeSettingsFragment component, Scope dep) {
        base.inject(component, dep);
        component.settings = dep.getInstance(AppPreferences.class);
        component.passwordStore = dep.getInstance(LockState.class);
    }
}
