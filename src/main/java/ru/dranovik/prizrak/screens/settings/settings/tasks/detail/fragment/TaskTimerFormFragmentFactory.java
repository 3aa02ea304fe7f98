/*
 * Creates TaskTimerFormFragment instances for Toothpick by constructing the fragment and passing
 * it to TaskTimerFormFragmentInjector with the given scope. Instances made here have no arguments,
 * so getTaskNumber throws if onLoggedIn runs on an empty view model before arguments are set.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class TaskTimerFormFragmentFactory implements Factory<TaskTimerFormFragment> {
    private MemberInjector<TaskTimerFormFragment> membersInjector;

    public TaskTimerFormFragmentFactory() {
        membersInjector = new TaskTimerFormFragmentInjector();
    }

    @Override public TaskTimerFormFragment createInstance(Scope provider) {
        // getTargetScope returns the provider unchanged, so injection uses the one passed in.
        provider = getTargetScope(provider);
        TaskTimerFormFragment target = new TaskTimerFormFragment();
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
