/*
 * Bindings for an activity-level scope: the activity itself as Context, a fingerprint
 * authenticator chosen by API level, and one shared ScrollListenerRegistry and one shared
 * EventRelay per scope.
 */
package ru.dranovik.prizrak.module;

import android.app.Activity;
import android.content.Context;

import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.fingerprint.FingerprintManagerAuthenticator;
import ru.dranovik.prizrak.fingerprint.NoOpFingerprintAuthenticator;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;

import toothpick.config.Module;

public class ActivityComponent extends Module
{
    public ActivityComponent(Activity activity)
    {
        bind(ScrollListenerRegistry.class).singletonInScope();
        bind(Context.class).toInstance(activity);
        final FingerprintAuthenticator fingerprintAuthenticator;
        // The platform fingerprint manager exists only from API 23 (M), so older devices get the
        // no-op implementation behind the same interface.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            fingerprintAuthenticator = new FingerprintManagerAuthenticator(activity);
        }
        else
        {
            fingerprintAuthenticator = new NoOpFingerprintAuthenticator();
        }
        bind(FingerprintAuthenticator.class).toInstance(fingerprintAuthenticator);
        bind(EventRelay.class).singletonInScope();
    }
}
