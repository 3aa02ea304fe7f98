/*
 * Drives the PIN entry of SetAppPasswordCodeSettingsFragment through onComplete calls on a
 * fragment built by hand, then checks the stored password after each sequence. AppPreferences and
 * a LockState over those same preferences are injected before onCreateView, so the fragment and
 * the assertions read and write one store.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;

@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences settings = new AppPreferences(app);

    private SetAppPasswordCodeSettingsFragment openPinScreen() {
        SetAppPasswordCodeSettingsFragment fragment = new SetAppPasswordCodeSettingsFragment();
        fragment.settings = settings;
        fragment.passwordStore = new LockState(settings);
        // onCreateView must run before any onComplete call, after both fields are set.
        fragment.onCreateView(LayoutInflater.from(app), null, null);
        return fragment;
    }

    /** With a PIN set, the current one must be typed first; a wrong one changes nothing. */
    @Test
    public void changingThePinAsksForTheCurrentOne() {
        settings.setPassword("1111");
        settings.setPassEnabled(true);
        SetAppPasswordCodeSettingsFragment fragment = openPinScreen();
        // Three entries of 2222: the first one is a wrong current PIN, so none of them may replace
        // the stored 1111.
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        assertEquals("1111", settings.getPassword());

        // The current PIN first, then the new one twice, stores 2222.
        fragment.onComplete("1111");
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        assertEquals("2222", settings.getPassword());
    }
}
