/*
 * Builds AutolaunchOnByTempSettingsFragment instances for Toothpick: createInstance calls the
 * no-arg constructor, then AutolaunchOnByTempSettingsFragmentInjector fills the fragment's view
 * model and repository from the scope passed in.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class AutolaunchOnByTempSettingsFragmentFactory implements Factory<AutolaunchOnByTempSettingsFragment> {

    private MemberInjector<AutolaunchOnByTempSettingsFragment> membersInjector = new AutolaunchOnByTempSettingsFragmentInjector();

    /**
     * Both checks return false, so Toothpick treats the fragment as unscoped and not a singleton,
     * and each request gets a new instance.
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
    public AutolaunchOnByTempSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the parent unchanged, so injection uses the caller's provider.
        Scope appDependencyProvider = getTargetScope(dependencyProvider);
        AutolaunchOnByTempSettingsFragment target = new AutolaunchOnByTempSettingsFragment();
        membersInjector.inject(target, appDependencyProvider);

        return target;
    }
}
