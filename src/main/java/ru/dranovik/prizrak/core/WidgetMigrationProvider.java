package ru.dranovik.prizrak.core;

import android.app.Application;

import app.main.telematics.TelematicsRepository;

import di.DependencyScope;
import di.FragmentFactory;

/**
 * Builds a new WidgetMigration on every request, neither cached nor retained. The application,
 * preferences and repository come from the parent scope unchanged.
 */
public final class WidgetMigrationProvider implements FragmentFactory<WidgetMigration> {
    @Override
    public WidgetMigration create(DependencyScope dependencies) {
        dependencies = resolveDependencies(dependencies);
        Application application = dependencies.get(Application.class);
        AppPreferences appPreferences = dependencies.get(AppPreferences.class);
        TelematicsRepository deviceRepository = dependencies.get(TelematicsRepository.class);
        return new WidgetMigration(application, appPreferences, deviceRepository);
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
