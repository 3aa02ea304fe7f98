/*
 * Toothpick factory that builds an UndefinedSettingsMessageHandler from the application, message
 * holder and preferences bound in the requesting scope.
 */
package ru.dranovik.prizrak.screens.messages.model.handler;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class UndefinedSettingsMessageHandler$$Factory implements Factory<UndefinedSettingsMessageHandler> {
    /**
     * It reports neither a scope annotation nor, below, a singleton-in-scope annotation, so the
     * handler is not held by a scope and each request runs createInstance again.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public UndefinedSettingsMessageHandler createInstance(Scope scope) {
        // getTargetScope returns the scope unchanged, so all three dependencies come from the scope passed in,
        // requested in constructor parameter order.
        scope = getTargetScope(scope);

        return new UndefinedSettingsMessageHandler(scope.getInstance(Application.class),
                                                   scope.getInstance(MessagesHolder.class),
                                                   scope.getInstance(AppPreferences.class));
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
