/*
 * Fills a ComfortSettingsFragment from a Toothpick scope. The NavToFragment injector runs first
 * for the inherited fields, then deviceStore is looked up by class and assigned directly, because
 * the field is public.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Members injector. */
public final class ComfortSettingsFragmentMembersInjector implements MemberInjector<ComfortSettingsFragment> {

    private MemberInjector baseInjector = new NavToFragmentMembersInjector();

    @Override
    public void inject(ComfortSettingsFragment target, Scope appDependencyProvider) {
        baseInjector.inject(target, appDependencyProvider);

        target.deviceStore = appDependencyProvider.getInstance(TelematicsRepository.class);
    }
}
