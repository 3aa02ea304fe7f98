/*
 * Toothpick factory that fetches the SmsCommandHandler from the requesting scope and wraps it in a
 * new SimInfoViewModel. Both annotation checks return false, marking the result as neither scoped
 * nor a singleton, and getTargetScope resolves dependencies in the scope it was given.
 */
package ru.dranovik.prizrak.screens.devicestate;

import toothpick.Factory;
import toothpick.Scope;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class SimInfoViewModelFactory implements Factory<SimInfoViewModel> {

    @Override
    public SimInfoViewModel createInstance(Scope dependencies) {
        SmsCommandHandler smsCommandService = getTargetScope(dependencies).getInstance(SmsCommandHandler.class);
        return new SimInfoViewModel(smsCommandService);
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
    public Scope getTargetScope(Scope dependencies) {
        return dependencies;
    }
}
