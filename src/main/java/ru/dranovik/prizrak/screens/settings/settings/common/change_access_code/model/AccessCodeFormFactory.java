/*
 * Toothpick factory that calls the no-argument AccessCodeForm constructor and reports neither a
 * scope annotation nor a singleton one.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AccessCodeForm on every call.
 */
public final class AccessCodeFormFactory implements Factory<AccessCodeForm> {

    @Override
    public AccessCodeForm createInstance(Scope scope) {
        return new AccessCodeForm();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps Toothpick from reusing an earlier AccessCodeForm, so each lookup
     * through this factory builds a fresh form.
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
