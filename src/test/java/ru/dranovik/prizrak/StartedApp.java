package ru.dranovik.prizrak;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import timber.log.Timber;
import toothpick.Scope;
import toothpick.Toothpick;

/**
 * What the tests that run the program from its start share: the stand-in servers, the process with
 * App from the manifest, AppActivity launched, and a wait on the main looper.
 */
public abstract class StartedApp {

    protected Main servers;
    protected SessionStore session;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void setUp() throws Exception {
        servers = Main.start(Main.PORTS);
        // Timber's forest is static: it still holds the log tree of every earlier test's App, each
        // writing every line to its file. A new process has only its own App's tree.
        Timber.Tree tree = Timber.forest().get(Timber.treeCount() - 1);
        Timber.uprootAll();
        Timber.plant(tree);
        freshProcessLifecycle();
        // Android starts the manifest's providers with the process; Robolectric leaves that to the
        // host, and keeps the process lifecycle from one test to the next (tearDown ends the last).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // SessionStore caches its demo and SMS flags in static fields; a new process reads them afresh.
        for (String flag : new String[]{"demoCache", "smsCache"}) {
            java.lang.reflect.Field cache = SessionStore.class.getDeclaredField(flag);
            cache.setAccessible(true);
            cache.set(null, null);
        }
        session = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SessionStore.class);
    }

    @After
    public void tearDown() {
        // The process ends: its activity goes, the process lifecycle's ON_STOP (700 ms later) ends
        // the hub connection, and App's objects leave the process lifecycle.
        if (controller != null) controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Scope app = Toothpick.openScope(RuntimeEnvironment.getApplication());
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        process.removeObserver(app.getInstance(SignalRControlService.class));
        process.removeObserver(app.getInstance(DevicesConnectionStateHolder.class));
        process.removeObserver(app.getInstance(CommandIndirectlyCompletionHandler.class));
        servers.stop();
    }

    /**
     * A new process starts with a new process lifecycle. Robolectric keeps the one of the last test,
     * with the observers and the started count that a test which did not end its App left in it: the
     * old App's objects then throw on the next change, and a count above zero keeps ON_START (the hub
     * connection) from coming. This App's objects, which it gave to the old one, go to the new one.
     */
    private static void freshProcessLifecycle() throws Exception {
        Scope app = Toothpick.openScope(RuntimeEnvironment.getApplication());
        LifecycleObserver[] observers = {app.getInstance(SignalRControlService.class),
                app.getInstance(DevicesConnectionStateHolder.class), app.getInstance(CommandIndirectlyCompletionHandler.class)};
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        for (LifecycleObserver observer : observers) owner.getLifecycle().removeObserver(observer);
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        Object[][] fresh = {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true}, {"mRegistry", registry}};
        for (Object[] value : fresh) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(owner, value[1]);
        }
        for (LifecycleObserver observer : observers) registry.addObserver(observer);
    }

    protected void start(Intent intent) {
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
    }

    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The main looper's clock moves with the time waited, so delayed posts (a retried login) run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
