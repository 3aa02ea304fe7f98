/*
 * Toothpick factory that builds a WidgetMigration from the Application, AppPreferences and
 * TelematicsRepository. It resolves them in the scope from getTargetScope, which is the caller's
 * own scope.
 */
package ru.dranovik.prizrak.core;

import android.app.Application;

import app.main.telematics.TelematicsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class WidgetMigrationProvider implements Factory<WidgetMigration> {
    @Override
    public WidgetMigration createInstance(Scope dependencies) {
        dependencies = getTargetScope(dependencies);
        Application application = dependencies.getInstance(Application.class);
        AppPreferences appPreferences = dependencies.getInstance(AppPreferences.class);
        TelematicsRepository deviceRepository = dependencies.getInstance(TelematicsRepository.class);
        return new WidgetMigration(application, appPreferences, deviceRepository);
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With both flags false, the factory is not tied to a scope and Toothpick keeps no shared
     * single instance.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
