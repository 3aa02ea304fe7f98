/*
 * Creates CommonSettingsFragment for Toothpick. It builds the fragment with its no-argument
 * constructor and runs CommonSettingsFragmentInjector on it in the scope it was given.
 */
package ru.dranovik.prizrak.screens.settings.settings.common;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class CommonSettingsFragmentFactory implements Factory<CommonSettingsFragment> {

    private MemberInjector<CommonSettingsFragment> injector = new CommonSettingsFragmentInjector();

    @Override
    public CommonSettingsFragment createInstance(Scope container) {
        Scope scopedContainer = getTargetScope(container);
        CommonSettingsFragment fragment = new CommonSettingsFragment();
        injector.inject(fragment, scopedContainer);
        return fragment;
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
    public Scope getTargetScope(Scope parentContainer) {
        return parentContainer;
    }
}
