package ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class TasksListFragmentProvider implements Factory<TasksListFragment> {

    private MemberInjector<TasksListFragment> memberInjector = new TasksListFragmentInjector();

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields through the
     * injector. The scope comes from getTargetScope, which returns the caller's scope unchanged.
     */
    @Override
    public TasksListFragment createInstance(Scope scope) {
        Scope wrapped = getTargetScope(scope);
        TasksListFragment fragment = new TasksListFragment();
        memberInjector.inject(fragment, wrapped);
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
    public Scope getTargetScope(Scope parentScope) {
        return parentScope;
    }
}
