/*
 * A Toothpick factory that builds a CodeConfirmViewModel from the Application held in the scope it
 * is given.
 */
package ru.dranovik.prizrak.screens.auth.model;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;

final public class CodeConfirmViewModelFactory implements
        Factory<CodeConfirmViewModel> {

    /**
     * Builds the view model from the Application taken from the provider. getTargetScope returns its argument
     * unchanged.
     */
    @Override
    public CodeConfirmViewModel createInstance(Scope provider) {
        provider = getTargetScope(provider);
        Application context = provider.getInstance(Application.class);
        CodeConfirmViewModel created = new CodeConfirmViewModel(
                context);
        return created;
    }

    /**
     * Both annotation checks return false, so the factory asks Toothpick for no scope binding and
     * no singleton caching.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }
}
