/*
 * Toothpick factory that resolves Application from the scope and passes it to the
 * ContactChangeViewModel constructor.
 */
package ru.dranovik.prizrak.screens.contact.change;

import android.app.Application;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ContactChangeViewModel on every call, from the scope's Application.
 */
public final class ContactChangeViewModelFactory implements Factory<ContactChangeViewModel> {

    @Override
    public ContactChangeViewModel createInstance(Scope scope) {
        // getTargetScope returns the scope unchanged, so Application is looked up from whichever
        // scope asked for the view model. That scope or one of its parents must provide it.
        scope = getTargetScope(scope);
        return new ContactChangeViewModel(scope.getInstance(Application.class));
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
