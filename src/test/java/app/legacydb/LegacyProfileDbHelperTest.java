/*
 * Tests reading the profiles table of the old install's database: with no file there the helper
 * gives an empty list, and with rows the valid ones are those with a serial and passwords. The
 * test writes the database file itself at the helper's DATABASE_NAME path, then reads it through
 * the helper and clears it.
 */
package app.legacydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.profile.legacy.LegacyProfile;

@RunWith(RobolectricTestRunner.class)
public class LegacyProfileDbHelperTest {

    @Test
    public void theOldInstallsProfilesAreReadOnceAndNoneGivesAnEmptyList() {
        Application app = RuntimeEnvironment.getApplication();
        // The error handler throws, so any error the helper reports fails the test.
        LegacyProfileDbHelper helper = new LegacyProfileDbHelper(app, e -> { throw new AssertionError(e); });
        assertTrue(helper.getAllProfiles().isEmpty());

        // The parent of any database path is the databases directory, which must exist before
        // openOrCreateDatabase can create the file there.
        app.getDatabasePath("x").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(LegacyProfileDbHelper.DATABASE_NAME), null);
        db.execSQL("CREATE TABLE profiles (id INTEGER, name TEXT, phone TEXT, serial TEXT, auth_pass TEXT, secure_pass TEXT)");
        // The second row has an empty serial and null passwords, so it is the one getValidProfiles
        // leaves out.
        db.execSQL("INSERT INTO profiles VALUES (1, 'Car', '+79990001122', 'SN1', 'a', 's'), (2, 'Old', '+79990003344', '', NULL, NULL)");
        db.close();

        assertEquals(2, helper.getAllProfiles().size());
        List<LegacyProfile> valid = helper.getValidProfiles();
        assertEquals(1, valid.size());
        assertEquals("SN1", valid.get(0).getSerialNum());
        // getBackupPath returns the phone column of the row.
        assertEquals("+79990001122", valid.get(0).getBackupPath());
        helper.clearProfiles();
        assertTrue(helper.getAllProfiles().isEmpty());
    }
}
