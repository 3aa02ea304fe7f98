/*
 * Receives connectivity broadcasts and, on each one, checks the active network and calls either
 * onNetworkAvailable or onNetworkUnavailable on every listener. register and unregister attach it
 * to a Context. Listeners sit in a copy-on-write list, so a listener may add or remove listeners
 * while being notified without breaking the loop.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hears connectivity changes and tells its listeners whether a connected network is there now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }

    private final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Context context, ConnectivityReceiver receiver) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From Android 13 the receiver is registered as not exported, so other apps cannot send it
        // broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(Context context, ConnectivityReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    public void addListener(ConnectivityListener listener) {
        // A listener added twice is kept once, so it hears each change only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read fresh rather than from the intent, and listeners hear it even when it
        // has not changed.
        boolean available = isNetworkAvailable(context);
        for (ConnectivityListener listener : listeners) {
            if (available) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }
}
