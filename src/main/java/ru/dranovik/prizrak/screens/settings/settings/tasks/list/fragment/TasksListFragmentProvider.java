package ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class TasksListFragmentProvider implements a<TasksListFragment> {

    private e_2<TasksListFragment> memberInjector = new TasksListFragmentInjector();

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields through the
     * injector. The scope comes from d, which returns the caller's scope unchanged.
     */
    @Override
    public TasksListFragment a(f_2 scope) {
        f_2 wrapped = d(scope);
        TasksListFragment fragment = new TasksListFragment();
        memberInjector.a(fragment, wrapped);
        return fragment;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 parentScope) {
        return parentScope;
    }
}
