/*
 * Builds AutolaunchOffSettingsFragment instances for Toothpick: createInstance calls the no-arg
 * constructor, then AutolaunchOffSettingsFragmentMembersInjector fills the fragment's view model
 * and repository fields from the given scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class AutolaunchOffSettingsFragmentFactory implements Factory<AutolaunchOffSettingsFragment> {

    private MemberInjector<AutolaunchOffSettingsFragment> membersInjector = new AutolaunchOffSettingsFragmentMembersInjector();

    /**
     * Both annotation checks are false, so the fragment is neither scoped nor a singleton, and
     * each request creates a new one.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }

    @Override
    public AutolaunchOffSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the parent unchanged, so injection uses the caller's provider.
        Scope appDependencyProvider = getTargetScope(dependencyProvider);
        AutolaunchOffSettingsFragment target = new AutolaunchOffSettingsFragment();
        membersInjector.inject(target, appDependencyProvider);

        return target;
    }
}
