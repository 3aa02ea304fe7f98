/*
 * Holds the Application, SessionStore and AppPreferences passed to the constructor in final
 * fields, so these references stay fixed for the object's lifetime.
 */
package ru.dranovik.prizrak.di;

import android.app.Application;

import app.core.session.SessionStore;

import ru.dranovik.prizrak.core.AppPreferences;

public class AppDependencies {


    private final Application application;

    private final SessionStore gateway;

    private final AppPreferences lockStorage;


    public AppDependencies(
            Application application,
            SessionStore gateway,
            AppPreferences lockStorage
    ) {
        this.application = application;
        this.gateway = gateway;
        this.lockStorage = lockStorage;
    }




}
