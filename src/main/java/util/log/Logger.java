/*
 * A static front over Timber: every level method hands its format and arguments, or its throwable,
 * to the matching Timber call, so output goes to whatever trees are planted at that moment.
 * plantFileTree adds one more DebugTree, which appends each message it receives as a timestamped
 * line to a file. Messages logged before that tree is planted never reach the file.
 */
package util.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The app's logger: every message goes through Timber. plantFileTree keeps a copy of the log in
 * filesDir/logs/prizrak.log, where LogFiles reads it.
 */
public final class Logger {

    private Logger() {
    }

    public static void plantFileTree(Context context) {
        // The logs directory is created before the first write, so FileWriter can create the file
        // inside it; mkdirs just returns false when the directory already exists.
        File file = new File(new File(context.getFilesDir(), "logs"), "prizrak.log");
        file.getParentFile().mkdirs();
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // A new formatter is made for each message, so no formatter instance is shared
                // between the threads that log.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                // Append mode, and the writer is opened and closed for each message, so each line
                // is on disk once the call returns and earlier lines are kept.
                try (FileWriter writer = new FileWriter(file, true)) {
                    // The priority is written as the android.util.Log number, so an info message
                    // reads "4/Tag: text".
                    writer.write(time + " " + priority + "/" + tag + ": " + message + "\n");
                } catch (IOException e) {
                    // Uses android.util.Log, not Timber, because a Timber call would come back
                    // into this same tree and try the same file again.
                    Log.w("Logger", e);
                }
            }
        });
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void exception(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void d(Throwable t) {
        Timber.e(t);
    }
}
