/*
 * Reads the app's log files from the "logs" folder under the internal files directory. Files whose
 * names start with "prizrak" are either joined into one byte array or only listed with their sizes
 * in the debug log.
 */
package ru.dranovik.prizrak.logs;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

public class LogFiles {

    public static byte[] getLogsAsByteArray(Context context) {
        Timber.d("getLogsAsByteArray start");
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        File dir = new File(context.getFilesDir(), "/logs");

        // list() returns null when the folder is missing or cannot be read; in that case the
        // result is an empty array.
        if (dir.list() != null) {
            // Files are appended in the order list() returns them, and File does not guarantee
            // that order is sorted.
            for (String f : dir.list()) {
                if (f.startsWith("prizrak")) {
                    File dirFile = new File(dir, f);
                    try (FileInputStream is = new FileInputStream(dirFile)) {
                        // The buffer is sized from the file length, so each file is read into
                        // memory whole, and the combined output is held in memory as well.
                        byte[] buf = new byte[(int) is.getChannel().size()];
                        is.read(buf);
                        byteOutputStream.write(buf);
                        Timber.d("Log file: %s, size: %d", f, is.getChannel().size());
                        is.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }
        } else {
            Timber.d("dirFiles.list() in null");
        }
        Timber.d("getLogsAsByteArray end");
        return byteOutputStream.toByteArray();
    }



    /**
     * Opens each matching file only to log its name and size; it returns nothing.
     */
    public static void listLogFiles(Context context) {
        Timber.d("List all log files start");
        File dir = new File(context.getFilesDir(), "/logs");
        if (dir.list() != null) {
            for (String f : dir.list()) {
                if (f.startsWith("prizrak")) {
                    File dirFile = new File(dir, f);
                    try (FileInputStream is = new FileInputStream(dirFile)) {
                        Timber.d("Log file: %s, size: %d", f, is.getChannel().size());
                        is.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }
        } else {
            Timber.d("dirFiles.list() in null");
        }
        Timber.d("List all log files end");
    }




}
