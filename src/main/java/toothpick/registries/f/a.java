package toothpick.registries.f;

import java.util.ArrayList;
import java.util.List;

import m.e_2;

import toothpick.registries.c_2;

public abstract class a implements c_2 {
    private List<c_2> a = new ArrayList<>();

    // Returns the first non-null result from the child registries.
    protected <T> e_2<T> b(Class<T> fragmentClass) {
        // Earlier registries in the list take precedence over later ones.
        for (c_2 registry : a) {
            e_2<T> injector = (e_2<T>) registry.a(fragmentClass);
            if (injector != null) {
                return injector;
            }
        }
        // Null when no child returns an injector, including an empty list.
        return null;
    }
}
