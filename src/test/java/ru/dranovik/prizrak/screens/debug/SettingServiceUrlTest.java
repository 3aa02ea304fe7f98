/*
 * Checks the debug server-address screen against real ServerUrlPreferences. The fragment's
 * settings and view model are assigned directly instead of being injected. After onCreateView,
 * saveSettings writes whatever the view model holds, and the preference getters show what was
 * stored.
 */
package ru.dranovik.prizrak.screens.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.ServerUrlPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingServiceUrlTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** An address typed over a default is what the app uses; ticking "default" again forgets it. */
    @Test
    public void typedAddressReplacesTheDefaultUntilTickedBack() {
        ServerUrlPreferences settings = new ServerUrlPreferences(app);
        SettingServiceUrlFragment fragment = new SettingServiceUrlFragment();
        fragment.settings = settings;
        fragment.viewModel = new SettingServiceUrlViewModel();
        // The inflater needs a themed context. The container and saved state are both null.
        fragment.onCreateView(LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)), null, null);

        fragment.viewModel.apiUrlDefault.set(false);
        fragment.viewModel.apiUrl.set("http://127.0.0.1:9/");
        fragment.saveSettings();
        assertEquals("http://127.0.0.1:9/", settings.getTelematicsRestBaseUrl());
        // Only the telematics address is stored, so the stored auth address stays null.
        assertNull(settings.getStoredAuthBaseUrl());

        fragment.viewModel.apiUrlDefault.set(true);
        fragment.saveSettings();
        // Ticking default again drops the typed address, so the getter falls back to the default
        // value.
        assertEquals(settings.getDefaultTelematicsRestBaseUrl(), settings.getTelematicsRestBaseUrl());
    }
}
