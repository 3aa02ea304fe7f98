/*
 * Toothpick factory that builds a SoundPlayer from the Application and AppPreferences bound in the
 * given scope.
 */
package ru.dranovik.prizrak.core;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class SoundPlayerProvider implements Factory<SoundPlayer> {
    @Override
    public SoundPlayer createInstance(Scope dependencies) {
        dependencies = getTargetScope(dependencies);
        Application application = dependencies.getInstance(Application.class);
        AppPreferences appPreferences = dependencies.getInstance(AppPreferences.class);
        return new SoundPlayer(application, appPreferences);
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }

    /**
     * With neither a scope nor a singleton annotation, Toothpick does not cache the instance, so
     * each injection gets a new SoundPlayer.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
