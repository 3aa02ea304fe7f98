/*
 * Toothpick factory that creates a new SettingServiceUrlFragment on each createInstance call and
 * injects its settings and view model through SettingServiceUrlMembersInjector. It uses the scope
 * passed in unchanged, and both annotation checks return false, so no instance is tied to or kept
 * in a scope.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SettingServiceUrlFactory implements Factory<SettingServiceUrlFragment> {
    private MemberInjector<SettingServiceUrlFragment> membersInjector = new SettingServiceUrlMembersInjector();

    @Override
    public SettingServiceUrlFragment createInstance(Scope dependencyProvider) {
        final Scope checkedDependencyProvider = getTargetScope(dependencyProvider);
        final SettingServiceUrlFragment fragment = new SettingServiceUrlFragment();
        membersInjector.inject(fragment, checkedDependencyProvider);

        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
