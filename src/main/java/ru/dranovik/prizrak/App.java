/*
 * Boots the application: onCreate first builds the dependency graph, then hooks process-wide
 * observers and runs one-off startup work on the injected objects. initInjection sets Toothpick to
 * production mode with reflection disabled and installs the root registries. It then opens a scope
 * keyed by this App, installs ApplicationComponent into it and fills the package-private fields
 * from that scope. Every later step in onCreate reads those fields, so injection has to run before
 * them.
 */
package ru.dranovik.prizrak;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.MainApp;

import ru.dranovik.prizrak.core.ForegroundTracker;
import ru.dranovik.prizrak.core.WidgetMigration;
import ru.dranovik.prizrak.di.AppDependencies;
import ru.dranovik.prizrak.module.ApplicationComponent;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.NewTariffMessage;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.configuration.Configuration;

public class App extends MainApp
{
    /**
     * Package-private so an injector class in the same package can assign them; each stays null
     * until initInjection has run.
     */
    DevicesConnectionStateHolder connectionStateHolder;
    MapKitHelper mapKitHelper;
    WidgetMigration widgetMigration;
    CommandIndirectlyCompletionHandler commandCompletionHandler;
    NewTariffMessage newTariffMessage;
    SignalRControlService signalRControlService;
    AppDependencies appDependencies;

    private void initInjection()
    {
        // With reflection disabled, Toothpick finds factories and member injectors through the
        // root registries set below, so those registries must be in place before any scope is
        // opened or injected.
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection());

        //allow creation of objects with injected dependencies
        toothpick.registries.FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
        toothpick.registries.MemberInjectorRegistryLocator.setRootRegistry(new ScreenRegistry());

        //open the application scope, install its module and inject this application
        Scope dependencyProvider = Toothpick.openScope(this);
        // ApplicationComponent builds most of its objects in its constructor, so this is the
        // moment preferences are read and the shared services are created.
        dependencyProvider.installModules(new ApplicationComponent(this));
        Toothpick.inject(this, dependencyProvider);
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        initInjection();
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        // Process lifecycle observers get app-wide foreground and background transitions rather
        // than per-activity ones; the instances registered are the same ones bound in the
        // application scope.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(signalRControlService);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(connectionStateHolder);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(commandCompletionHandler);
        // These startup calls use injected fields, so they must stay after initInjection.
        mapKitHelper.configureApiKey();
        widgetMigration.migrateWidgetOrders();
        newTariffMessage.addMessageIfEligible();
    }
}
