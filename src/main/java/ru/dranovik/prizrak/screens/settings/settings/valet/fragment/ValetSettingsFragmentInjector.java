/*
 * Fills the fields of ValetSettingsFragment from a scope: the base fragment injector runs first,
 * then the repository whose state decides the PUK requirement and the session store that reports
 * SMS mode.
 */
package ru.dranovik.prizrak.screens.settings.settings.valet.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class ValetSettingsFragmentInjector implements MemberInjector<ValetSettingsFragment> {

    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(ValetSettingsFragment instance, Scope scope) {
        // Inherited fields are set before this fragment's own.
        superInjector.inject(instance, scope);
        instance.dataStore = scope.getInstance(TelematicsRepository.class);
        instance.valetState = scope.getInstance(SessionStore.class);
    }
}
