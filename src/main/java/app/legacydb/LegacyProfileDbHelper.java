package app.legacydb;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.session.ErrorCallback;
import app.profile.legacy.LegacyProfile;

/**
 * Reads the device profiles that an older install of the app left in its database
 * ("profiles.db", table "profiles": id, name, phone, serial, auth_pass, secure_pass). With no such
 * database the lists are empty. Errors go to the callback and give an empty list.
 */
public class LegacyProfileDbHelper {

    static final String DATABASE_NAME = "profiles.db";

    private final Application application;
    private final ErrorCallback errorCallback;

    public LegacyProfileDbHelper(Application application, ErrorCallback errorCallback) {
        this.application = application;
        this.errorCallback = errorCallback;
    }

    public List<LegacyProfile> getAllProfiles() {
        List<LegacyProfile> profiles = new ArrayList<>();
        SQLiteDatabase db = open();
        if (db == null) {
            return profiles;
        }
        try (Cursor cursor = db.rawQuery("SELECT id, name, phone, serial, auth_pass, secure_pass FROM profiles ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                profiles.add(new LegacyProfile(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } catch (Exception e) {
            errorCallback.onError(e);
            profiles.clear();
        } finally {
            db.close();
        }
        return profiles;
    }

    public List<LegacyProfile> getValidProfiles() {
        List<LegacyProfile> valid = new ArrayList<>();
        for (LegacyProfile profile : getAllProfiles()) {
            if (profile.isValid()) {
                valid.add(profile);
            }
        }
        return valid;
    }

    /**
     * Drops the old database, so the profiles are imported once.
     */
    public void clearProfiles() {
        File file = application.getDatabasePath(DATABASE_NAME);
        if (file.exists()) {
            SQLiteDatabase.deleteDatabase(file);
        }
    }

    private SQLiteDatabase open() {
        File file = application.getDatabasePath(DATABASE_NAME);
        if (!file.exists()) {
            return null;
        }
        try {
            return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            errorCallback.onError(e);
            return null;
        }
    }
}
