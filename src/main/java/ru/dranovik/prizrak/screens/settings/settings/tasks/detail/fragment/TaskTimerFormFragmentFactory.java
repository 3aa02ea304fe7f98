package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on every call and injects its fields before returning it.
 */
public final class TaskTimerFormFragmentFactory implements m.a<TaskTimerFormFragment> {
    private e_2<TaskTimerFormFragment> membersInjector;

    public TaskTimerFormFragmentFactory() {
        membersInjector = new TaskTimerFormFragmentInjector();
    }

    @Override public TaskTimerFormFragment a(f_2 provider) {
        // d returns the provider unchanged, so injection uses the one passed in.
        provider = d(provider);
        TaskTimerFormFragment target = new TaskTimerFormFragment();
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
