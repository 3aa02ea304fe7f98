package ru.dranovik.prizrak.screens.main.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

// Creates a SmsCommandsFragment and injects its dependencies.
public final class SmsCommandsFragmentFactory
    implements Factory<SmsCommandsFragment> {

    private MemberInjector<SmsCommandsFragment> membersInjector;

    public SmsCommandsFragmentFactory() {
        this.membersInjector = new SmsCommandsFragmentMembersInjector();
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
     * Returns a new fragment on every call, with BaseFragment fields injected first and then its
     * own. getTargetScope passes the dependencies through unchanged.
     */
    @Override
    public SmsCommandsFragment createInstance(Scope p) {
        Scope deps = getTargetScope(p);
        SmsCommandsFragment fragment = new SmsCommandsFragment();
        membersInjector.inject(fragment, deps);
        return fragment;
    }
}
