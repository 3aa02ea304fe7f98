package ru.dranovik.prizrak.screens.messages.model.handler;

import android.app.Application;

import m.a;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class UndefinedSettingsMessageHandler$$Factory implements a<UndefinedSettingsMessageHandler> {
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public UndefinedSettingsMessageHandler a(f_2 scope) {
        // d returns the scope unchanged, so all three dependencies come from the scope passed in,
        // requested in constructor parameter order.
        scope = d(scope);

        return new UndefinedSettingsMessageHandler(scope.a(Application.class),
                                                   scope.a(MessagesHolder.class),
                                                   scope.a(AppPreferences.class));
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 scope) {
        return scope;
    }
}
