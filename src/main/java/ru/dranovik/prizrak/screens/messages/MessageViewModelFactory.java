/*
 * Toothpick factory for MessageViewModel. It calls the no-argument constructor, and the scope goes
 * unused.
 */
package ru.dranovik.prizrak.screens.messages;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new MessageViewModel on every call.
 */
public final class MessageViewModelFactory implements Factory<MessageViewModel> {

    @Override
    public MessageViewModel createInstance(Scope scope) {
        return new MessageViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * The scope is returned as given. Both flags are false, so the view model is not scoped and
     * not kept as a singleton.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
