/*
 * Toothpick factory that calls the no-argument SecurityToggles constructor and declares neither a
 * scope annotation nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.security.items;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SecurityToggles on every call.
 */
public final class SecurityTogglesFactory implements Factory<SecurityToggles> {

    @Override
    public SecurityToggles createInstance(Scope scope) {
        return new SecurityToggles();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False keeps SecurityToggles out of the scope's singleton cache, so every lookup through this
     * factory creates a separate instance.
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
