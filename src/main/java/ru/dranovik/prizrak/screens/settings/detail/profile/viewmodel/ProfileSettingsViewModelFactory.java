/*
 * Toothpick factory for ProfileSettingsViewModel that uses its no-argument constructor and reports
 * no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ProfileSettingsViewModel on every call.
 */
public final class ProfileSettingsViewModelFactory implements Factory<ProfileSettingsViewModel> {

    @Override
    public ProfileSettingsViewModel createInstance(Scope scope) {
        return new ProfileSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false means Toothpick does not retain the result as a singleton, so each lookup
     * through this factory builds a new profile settings view model.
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
