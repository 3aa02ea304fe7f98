/*
 * Toothpick factory that creates SettingOptionViewModel through its no-argument constructor and
 * declares no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.detail.device.sim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SettingOptionViewModel on every call.
 */
public final class SettingOptionViewModelFactory implements Factory<SettingOptionViewModel> {

    @Override
    public SettingOptionViewModel createInstance(Scope scope) {
        return new SettingOptionViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With false here Toothpick does not cache the result in the scope, so every lookup through
     * this factory constructs a new view model.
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
