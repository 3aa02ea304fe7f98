package ru.dranovik.prizrak.screens.main.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

// Creates a SmsSettingsFragment and injects its dependencies.
public final class SmsSettingsFragmentFactory
    implements Factory<SmsSettingsFragment> {

    private MemberInjector<SmsSettingsFragment> membersInjector;

    public SmsSettingsFragmentFactory() {
        this.membersInjector = new SmsSettingsFragmentMembersInjector();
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
    public SmsSettingsFragment createInstance(Scope p) {
        Scope deps = getTargetScope(p);
        SmsSettingsFragment fragment = new SmsSettingsFragment();
        membersInjector.inject(fragment, deps);
        return fragment;
    }
}
