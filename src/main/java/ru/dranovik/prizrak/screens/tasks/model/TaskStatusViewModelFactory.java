/*
 * Toothpick factory that constructs TaskStatusViewModel with no arguments and declares no scope or
 * singleton binding.
 */
package ru.dranovik.prizrak.screens.tasks.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TaskStatusViewModel on every call.
 */
public final class TaskStatusViewModelFactory implements Factory<TaskStatusViewModel> {

    @Override
    public TaskStatusViewModel createInstance(Scope scope) {
        return new TaskStatusViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means Toothpick caches no shared instance, so every lookup through this factory
     * returns a new TaskStatusViewModel.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
