/*
 * Creates TaskScheduleFormFragment instances for Toothpick by constructing the fragment and
 * passing it to TaskScheduleFormFragmentInjector with the given scope. Instances made here carry
 * no arguments, so getTaskNumber throws if onLoggedIn runs on an empty view model before arguments
 * are set.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class TaskScheduleFormFragmentFactory implements Factory<TaskScheduleFormFragment> {
    private MemberInjector<TaskScheduleFormFragment> membersInjector;

    public TaskScheduleFormFragmentFactory() {
        membersInjector = new TaskScheduleFormFragmentInjector();
    }

    @Override public TaskScheduleFormFragment createInstance(Scope provider) {
        // getTargetScope hands back the same provider, so injection uses exactly the one passed in.
        provider = getTargetScope(provider);
        TaskScheduleFormFragment target = new TaskScheduleFormFragment();
        membersInjector.inject(target, provider);
        return target;
    }

    /**
     * Both flags are false, so no scope or singleton is claimed and the caller's scope is used.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
