package ru.dranovik.prizrak.screens.barcode;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new BarcodeHolder on every call; ApplicationComponent keeps one per scope.
 */
public final class BarcodeFactory implements Factory<BarcodeHolder> {

    @Override
    public BarcodeHolder createInstance(Scope scope) {
        return new BarcodeHolder();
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
