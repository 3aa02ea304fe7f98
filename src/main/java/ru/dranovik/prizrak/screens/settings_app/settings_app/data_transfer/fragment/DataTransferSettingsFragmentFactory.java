/*
 * Toothpick factory that returns a new DataTransferSettingsFragment per createInstance call; the
 * scope passes through unchanged and no scope or singleton annotation is reported.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class DataTransferSettingsFragmentFactory implements Factory<DataTransferSettingsFragment> {
    private MemberInjector<DataTransferSettingsFragment> injector =
			new DataTransferSettingsFragmentInjector();

    @Override
    public Scope getTargetScope(Scope dep) {
        return dep;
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
    public DataTransferSettingsFragment createInstance(Scope dep) {
        dep = getTargetScope(dep);
        DataTransferSettingsFragment component = new DataTransferSettingsFragment();
        // onCreateView reads the injected fields right away, so injection must finish before the
        // view is created.
        injector.inject(component, dep);
        return component;
    }
}
