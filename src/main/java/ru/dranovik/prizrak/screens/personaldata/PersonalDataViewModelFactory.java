/*
 * Toothpick factory that pulls Application from the requesting scope and hands it to the
 * PersonalDataViewModel constructor, declaring no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.personaldata;

import android.app.Application;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PersonalDataViewModel on every call, from the scope's Application.
 */
public final class PersonalDataViewModelFactory implements Factory<PersonalDataViewModel> {

    @Override
    public PersonalDataViewModel createInstance(Scope scope) {
        // Because the target scope is the one passed in, Application resolves from the caller's
        // scope or one of its parents.
        scope = getTargetScope(scope);
        return new PersonalDataViewModel(scope.getInstance(Application.class));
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
