package toothpick.registries.e;

import toothpick.Factory;
import java.util.ArrayList;
import java.util.List;

public abstract class a implements toothpick.registries.FactoryRegistry {
    private List<toothpick.registries.FactoryRegistry> a = new ArrayList<>();

    // Returns the first non-null result from the child registries.
    protected <T> Factory<T> a(Class<T> fragmentClass) {
        // List order decides precedence, so the earliest registry with a match wins.
        for (toothpick.registries.FactoryRegistry registry : a) {
            //noinspection unchecked
            Factory<T> factory = (Factory<T>) registry.getFactory(fragmentClass);
            if (factory != null) {
                return factory;
            }
        }
        // Null when the list is empty or no child registry matches.
        return null;
    }
}
