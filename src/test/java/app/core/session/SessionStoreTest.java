/*
 * Tests SessionStore on the application's real SharedPreferences under Robolectric: how login
 * state lasts until the session is cleared, how long a temporary auth counts as fresh, that the
 * demo flag survives a new instance, and that the access codes and password are not stored in
 * plain text. Private fields are set by reflection to simulate elapsed time and a process restart.
 */
package app.core.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final SessionStore store = new SessionStore(application);

    /**
     * The same preferences file that SessionStore writes, so the test can read the raw stored
     * strings.
     */
    private SharedPreferences prefs() {
        return application.getSharedPreferences("TecApi.prizrak_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void aStoredLoginLastsUntilTheSessionIsCleared() {
        assertFalse(store.isLoggedIn());
        store.saveLogin("lk1", "s1");
        assertTrue(store.isLoggedIn());
        // A plain login alone does not count as a nilk login; that needs saveNilkLogin.
        assertFalse(store.isNilkLoggedIn());

        store.saveNilkLogin("n1", "s2", "pw");
        assertTrue(store.isNilkLoggedIn());
        assertEquals("pw", store.getNilkPass());

        store.clearSession();
        assertFalse(store.isLoggedIn());
        // After clearSession the password reads as an empty string, not null.
        assertEquals("", store.getNilkPass());
    }

    @Test
    public void aTemporaryAuthIsFreshForThreeMinutesOnly() throws Exception {
        store.saveTempAuth("t1", "login", "pw", "Registration");
        assertTrue(store.isAuthFresh());

        // The auth time is moved back three minutes and one second by reflection instead of
        // sleeping; the temporary token then reads as empty.
        Field authTime = SessionStore.class.getDeclaredField("authTimeMillis");
        authTime.setAccessible(true);
        authTime.setLong(store, System.currentTimeMillis() - 3 * 60_000 - 1_000);
        assertFalse(store.isAuthFresh());
        assertEquals("", store.getTempToken());
    }

    @Test
    public void aDemoSessionIsStillKnownAfterARestart() throws Exception {
        store.setDemo(true);
        // demoCache is static (Field.set with a null target), so setting it to null makes the new
        // instance read the flag back from preferences, as after a restart.
        Field demoCache = SessionStore.class.getDeclaredField("demoCache");
        demoCache.setAccessible(true);
        demoCache.set(null, null);
        assertTrue(new SessionStore(application).isDemo());
        // Reset, because the preferences and the static cache outlive this test within the same
        // run.
        store.setDemo(false);
    }

    @Test
    public void accessCodesAndThePasswordAreStoredEncrypted() {
        Map<String, String> codes = Collections.singletonMap("42", "1234");
        store.saveAccessCodeCache(codes);
        store.saveNilkPass("secret");

        String storedCodes = prefs().getString("TecApi.pref.access_code_cache", "");
        String storedPass = prefs().getString("TecApi.pref.nilk_pass", "");
        assertFalse(storedCodes.contains("1234"));
        assertFalse(storedPass.contains("secret"));
        assertEquals(codes, new SessionStore(application).getAccessCodeCache());
        assertEquals("secret", new SessionStore(application).getNilkPass());

        // Overwriting the entry with a value the store did not write makes getAccessCodeCache
        // return null instead of throwing.
        prefs().edit().putString("TecApi.pref.access_code_cache", "bm90IGNpcGhlciB0ZXh0").commit();
        assertNull(store.getAccessCodeCache());
    }
}
