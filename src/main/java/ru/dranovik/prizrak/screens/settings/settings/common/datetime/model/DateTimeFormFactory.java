/*
 * Toothpick factory that constructs DateTimeForm with no arguments and declares no scope or
 * singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.datetime.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DateTimeForm on every call.
 */
public final class DateTimeFormFactory implements Factory<DateTimeForm> {

    @Override
    public DateTimeForm createInstance(Scope scope) {
        return new DateTimeForm();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means the form is not held as a scope singleton, so every lookup through this factory
     * gets a new DateTimeForm.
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
