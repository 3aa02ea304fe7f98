/*
 * Fills a SettingsAppFragment's fields from a Toothpick scope, running the base fragment injector
 * first and then looking up the router and the settings menu by class.
 */
package ru.dranovik.prizrak.screens.settings_app.fragment;


import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings_app.menu.SettingsMenu;

public final class SettingsAppFragmentInjector implements MemberInjector<SettingsAppFragment> {
    private MemberInjector base =
			new BaseFragmentMembersInjector();

    @Override
    public void inject(SettingsAppFragment component, Scope dep) {
        base.inject(component, dep);
        component.router = dep.getInstance(AppRouter.class);
        component.presenter = dep.getInstance(SettingsMenu.class);
    }
}
