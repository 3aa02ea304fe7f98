/*
 * Builds AboutDeviceFragment instances for Toothpick: createInstance calls the no-arg constructor
 * and hands the new fragment to AboutDeviceFragmentMembersInjector to fill its fields from the
 * given scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.about.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class AboutDeviceFragmentFactory implements Factory<AboutDeviceFragment> {

    private MemberInjector<AboutDeviceFragment> membersInjector = new AboutDeviceFragmentMembersInjector();

    /**
     * Both scope checks return false, so the fragment is unscoped and not a singleton, and every
     * request builds a new one.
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
    public AboutDeviceFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the parent unchanged, so injection uses the caller's provider.
        Scope appDependencyProvider = getTargetScope(dependencyProvider);
        AboutDeviceFragment target = new AboutDeviceFragment();
        membersInjector.inject(target, appDependencyProvider);

        return target;
    }
}
