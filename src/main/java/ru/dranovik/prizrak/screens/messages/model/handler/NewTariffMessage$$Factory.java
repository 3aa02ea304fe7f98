package ru.dranovik.prizrak.screens.messages.model.handler;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;

import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class NewTariffMessage$$Factory implements Factory<NewTariffMessage> {
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public NewTariffMessage createInstance(Scope scope) {
        // Dependencies are requested in the constructor's parameter order. getTargetScope returns the scope
        // unchanged, so the scope passed in is the one used.
        scope = getTargetScope(scope);

        return new NewTariffMessage(scope.getInstance(Application.class),
                scope.getInstance(MessagesHolder.class),
                scope.getInstance(AppPreferences.class),
                scope.getInstance(TelematicsRepository.class));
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
