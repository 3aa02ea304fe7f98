/*
 * Toothpick factory that resolves SessionStore from the requesting scope and passes it to the
 * SettingsMenu constructor, declaring no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings_app.menu;

import app.core.session.SessionStore;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SettingsMenu on every call, from the scope's SessionStore.
 */
public final class SettingsMenuFactory implements Factory<SettingsMenu> {

    @Override
    public SettingsMenu createInstance(Scope scope) {
        // The target scope is the caller's scope unchanged, so SessionStore is looked up in that
        // scope first and then in its parents.
        scope = getTargetScope(scope);
        return new SettingsMenu(scope.getInstance(SessionStore.class));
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
