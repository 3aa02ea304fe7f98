/*
 * Toothpick factory that calls the no-argument NotificationSettingsViewModel constructor and
 * declares neither a scope annotation nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new NotificationSettingsViewModel on every call.
 */
public final class NotificationSettingsViewModelFactory implements Factory<NotificationSettingsViewModel> {

    @Override
    public NotificationSettingsViewModel createInstance(Scope scope) {
        return new NotificationSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False keeps the view model out of the scope's singleton cache, so two lookups through this
     * factory produce two separate notification settings objects.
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
