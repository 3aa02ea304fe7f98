// Stand-in for androidx.databinding.adapters.ListenerUtil (databinding-adapters, which no registry
// serves): keeps the listener a binding adapter last set on a view, under a key.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {

    private static final Map<View, SparseArray<Object>> LISTENERS = new WeakHashMap<>();

    private ListenerUtil() {
    }

    /** Keeps listener for view under key and returns the one kept there before, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T trackListener(View view, T listener, int key) {
        SparseArray<Object> listeners = LISTENERS.get(view);
        if (listeners == null) {
            listeners = new SparseArray<>();
            LISTENERS.put(view, listeners);
        }
        T previous = (T) listeners.get(key);
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
        return previous;
    }
}
