package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on every call and injects its fields before returning it.
 */
public final class TaskScheduleFormFragmentFactory implements m.a<TaskScheduleFormFragment> {
    private e_2<TaskScheduleFormFragment> membersInjector;

    public TaskScheduleFormFragmentFactory() {
        membersInjector = new TaskScheduleFormFragmentInjector();
    }

    @Override public TaskScheduleFormFragment a(f_2 provider) {
        // d hands back the same provider, so injection uses exactly the one passed in.
        provider = d(provider);
        TaskScheduleFormFragment target = new TaskScheduleFormFragment();
        membersInjector.a(target, provider);
        return target;
    }

    @Override public boolean b() {
        return false;
    }

    @Override public boolean c() {
        return false;
    }

    @Override public f_2 d(f_2 provider) {
        return provider;
    }
}
