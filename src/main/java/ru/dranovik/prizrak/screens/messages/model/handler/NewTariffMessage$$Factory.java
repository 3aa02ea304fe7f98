package ru.dranovik.prizrak.screens.messages.model.handler;

import android.app.Application;

import app.main.telematics.TelematicsRepository;

import m.a;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public final class NewTariffMessage$$Factory implements a<NewTariffMessage> {
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public NewTariffMessage a(f_2 scope) {
        // Dependencies are requested in the constructor's parameter order. d returns the scope
        // unchanged, so the scope passed in is the one used.
        scope = d(scope);

        return new NewTariffMessage(scope.a(Application.class),
                scope.a(MessagesHolder.class),
                scope.a(AppPreferences.class),
                scope.a(TelematicsRepository.class));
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
