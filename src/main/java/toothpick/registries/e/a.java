package toothpick.registries.e;

import java.util.ArrayList;
import java.util.List;

public abstract class a implements toothpick.registries.a {
    private List<toothpick.registries.a> a = new ArrayList<>();

    // Returns the first non-null result from the child registries.
    protected <T> m.a<T> a(Class<T> fragmentClass) {
        // List order decides precedence, so the earliest registry with a match wins.
        for (toothpick.registries.a registry : a) {
            //noinspection unchecked
            m.a<T> factory = (m.a<T>) registry.b(fragmentClass);
            if (factory != null) {
                return factory;
            }
        }
        // Null when the list is empty or no child registry matches.
        return null;
    }
}
