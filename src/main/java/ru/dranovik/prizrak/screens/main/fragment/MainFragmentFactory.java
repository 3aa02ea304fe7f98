package ru.dranovik.prizrak.screens.main.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

// Creates a MainFragment and injects its dependencies.
public final class MainFragmentFactory
    implements Factory<MainFragment> {

    private MemberInjector<MainFragment> delegate;

    public MainFragmentFactory() {
        this.delegate = new MainFragmentMembersInjector();
    }

    @Override
    public Scope getTargetScope(Scope p) {
        return p;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Each call creates a new MainFragment. It is filled by MainFragmentMembersInjector with the
     * dependencies unchanged, since getTargetScope returns its argument.
     */
    @Override
    public MainFragment createInstance(Scope p) {
        Scope deps = getTargetScope(p);
        MainFragment fragment = new MainFragment();
        delegate.inject(fragment, deps);
        return fragment;
    }
}
