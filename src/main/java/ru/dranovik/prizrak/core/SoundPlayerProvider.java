package ru.dranovik.prizrak.core;

import android.app.Application;

import di.DependencyScope;
import di.FragmentFactory;

/**
 * Builds a new SoundPlayer on every request. The player is neither cached nor retained, so each
 * instance loads its own copies of the sounds.
 */
public final class SoundPlayerProvider implements FragmentFactory<SoundPlayer> {
    @Override
    public SoundPlayer create(DependencyScope dependencies) {
        dependencies = resolveDependencies(dependencies);
        Application application = dependencies.get(Application.class);
        AppPreferences appPreferences = dependencies.get(AppPreferences.class);
        return new SoundPlayer(application, appPreferences);
    }

    @Override
    public DependencyScope resolveDependencies(DependencyScope parent) {
        return parent;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    @Override
    public boolean shouldRetain() {
        return false;
    }
}
