/*
 * Toothpick factory that calls the no-argument PrivacySettingsViewModel constructor and declares
 * neither a scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.privacy.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PrivacySettingsViewModel on every call.
 */
public final class PrivacySettingsViewModelFactory implements Factory<PrivacySettingsViewModel> {

    @Override
    public PrivacySettingsViewModel createInstance(Scope scope) {
        return new PrivacySettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to keep the view model as a singleton, so each lookup through this
     * factory yields its own PrivacySettingsViewModel instance.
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
