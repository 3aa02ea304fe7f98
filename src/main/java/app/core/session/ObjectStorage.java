package app.core.session;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import timber.log.Timber;

/**
 * A file cache of serialized objects in the app's cache directory, one file a key.
 */
public class ObjectStorage {

    /**
     * Null when nothing is stored under the key or it cannot be read.
     */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public static void writeObject(Context context, String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), key)))) {
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
