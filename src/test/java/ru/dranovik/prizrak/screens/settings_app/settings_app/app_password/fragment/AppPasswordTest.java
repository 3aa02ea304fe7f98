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
import ru.dranovik.prizrak.screens.f3.b.security.items.SecurityToggles;

@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences settings = new AppPreferences(app);

    private SetAppPasswordCodeSettingsFragment openPinScreen() {
        SetAppPasswordCodeSettingsFragment fragment = new SetAppPasswordCodeSettingsFragment();
        fragment.settings = settings;
        fragment.passwordStore = new LockState(settings);
        fragment.onCreateView(LayoutInflater.from(app), null, null);
        return fragment;
    }

    /** A new PIN is kept, and the password turned on, only once it is typed twice alike. */
    @Test
    public void newPinIsSavedOnlyWhenRepeated() {
        SetAppPasswordCodeSettingsFragment fragment = openPinScreen();
        fragment.onComplete("1234");
        fragment.onComplete("4321");
        assertFalse(settings.isPass());

        fragment.onComplete("5555");
        fragment.onComplete("5555");
        assertTrue(settings.isPass());
        assertEquals("5555", settings.getPassword());
    }

    /** With a PIN set, the current one must be typed first; a wrong one changes nothing. */
    @Test
    public void changingThePinAsksForTheCurrentOne() {
        settings.setPassword("1111");
        settings.setPassEnabled(true);
        SetAppPasswordCodeSettingsFragment fragment = openPinScreen();
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        assertEquals("1111", settings.getPassword());

        fragment.onComplete("1111");
        fragment.onComplete("2222");
        fragment.onComplete("2222");
        assertEquals("2222", settings.getPassword());
    }

    /** Switching the password off forgets the PIN and the fingerprint choice. */
    @Test
    public void switchingThePasswordOffClearsIt() {
        settings.setPassword("1111");
        settings.setPassEnabled(true);
        settings.setAskFingerprint(true);
        AppPasswordSettingsFragment fragment = new AppPasswordSettingsFragment();
        fragment.settings = settings;
        fragment.viewModel = new SecurityToggles();
        fragment.onPasswordSwitchChanged();

        assertFalse(new LockState(settings).isPinProtected());
        assertEquals("", settings.getPassword());
        assertFalse(settings.isAskFingerprint());
    }
}
