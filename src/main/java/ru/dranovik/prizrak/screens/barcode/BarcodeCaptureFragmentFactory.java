/*
 * Toothpick factory that builds the capture fragment and fills its injected fields. createInstance
 * resolves the target scope, constructs the fragment and runs the members injector against that
 * same scope before returning it.
 */
package ru.dranovik.prizrak.screens.barcode;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds and injects a new BarcodeCaptureFragment on every call.
 */
public final class BarcodeCaptureFragmentFactory implements Factory<BarcodeCaptureFragment> {
    /**
     * This injector sets both the BaseFragment members and the barcode holder.
     */
    private MemberInjector<BarcodeCaptureFragment> injector = new BarcodeCaptureFragmentMembersInjector();

    @Override
    public BarcodeCaptureFragment createInstance(Scope provider) {
        Scope scope = getTargetScope(provider);
        BarcodeCaptureFragment fragment = new BarcodeCaptureFragment();
        // Injection finishes before the fragment is returned, so barcodeHolder is already set when
        // the first lifecycle callback runs.
        injector.inject(fragment, scope);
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
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
