package toothpick.registries.f;

import toothpick.MemberInjector;
import java.util.ArrayList;
import java.util.List;


import toothpick.registries.MemberInjectorRegistry;

public abstract class a implements MemberInjectorRegistry {
    private List<MemberInjectorRegistry> a = new ArrayList<>();

    // Returns the first non-null result from the child registries.
    protected <T> MemberInjector<T> b(Class<T> fragmentClass) {
        // Earlier registries in the list take precedence over later ones.
        for (MemberInjectorRegistry registry : a) {
            MemberInjector<T> injector = (MemberInjector<T>) registry.getMemberInjector(fragmentClass);
            if (injector != null) {
                return injector;
            }
        }
        // Null when no child returns an injector, including an empty list.
        return null;
    }
}
