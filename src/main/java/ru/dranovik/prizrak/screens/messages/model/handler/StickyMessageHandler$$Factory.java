/*
 * Toothpick factory for StickyMessageHandler. It builds the handler around the MessagesHolder
 * resolved from the requesting scope.
 */
package ru.dranovik.prizrak.screens.messages.model.handler;

import toothpick.Factory;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

/**
 * Both flag methods return false, so Toothpick treats the handler as unscoped and calls
 * createInstance for each request.
 */
public final class StickyMessageHandler$$Factory implements Factory<StickyMessageHandler> {
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public StickyMessageHandler createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The handler sees the same messages as the other screens only if this lookup returns the
        // same MessagesHolder they use.
        return new StickyMessageHandler(scope.getInstance(MessagesHolder.class));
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
