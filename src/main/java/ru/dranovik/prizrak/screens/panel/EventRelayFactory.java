/*
 * Toothpick factory for EventRelay that uses its no-argument constructor and declares no scope or
 * singleton binding.
 */
package ru.dranovik.prizrak.screens.panel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new EventRelay on every call.
 */
public final class EventRelayFactory implements Factory<EventRelay> {

    @Override
    public EventRelay createInstance(Scope scope) {
        return new EventRelay();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means Toothpick does not cache the relay, so separate lookups never share one
     * instance.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
