/*
 * Builds ComfortSettingsFragment instances for Toothpick: createInstance calls the no-arg
 * constructor, then lets ComfortSettingsFragmentMembersInjector fill the fragment's fields from
 * the given scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ComfortSettingsFragmentFactory implements Factory<ComfortSettingsFragment> {

    private MemberInjector<ComfortSettingsFragment> membersInjector = new ComfortSettingsFragmentMembersInjector();

    /**
     * With no scope annotation and no singleton flag, Toothpick creates a new fragment for each
     * request.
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
    public ComfortSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the parent unchanged, so injection uses the caller's provider.
        Scope appDependencyProvider = getTargetScope(dependencyProvider);
        ComfortSettingsFragment target = new ComfortSettingsFragment();
        membersInjector.inject(target, appDependencyProvider);

        return target;
    }
}
