package app.core.session;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.MainApp;

/**
 * Reads content the user picked, and looks resources up by name.
 */
public class UriUtils {

    /**
     * The content as Base64 without line breaks, or null when it cannot be read.
     */
    public static String readUriAsBase64(Uri uri) {
        try (InputStream in = MainApp.getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * A "data:" URL of the content, with its MIME type (JPEG when the resolver knows none), or null
     * when it cannot be read.
     */
    public static String readUriAsDataUrl(Context context, Uri uri) {
        String base64 = readUriAsBase64(uri);
        if (base64 == null) {
            return null;
        }
        String type = context.getContentResolver().getType(uri);
        return "data:" + (type != null ? type : "image/jpeg") + ";base64," + base64;
    }

    /**
     * 0 when there is no such resource.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
