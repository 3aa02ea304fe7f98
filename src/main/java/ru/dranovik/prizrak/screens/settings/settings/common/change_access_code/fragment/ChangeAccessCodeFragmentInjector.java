/*
 * Fills a ChangeAccessCodeFragment's fields from a toothpick Scope. The base
 * ControlServiceFragmentMembersInjector runs first. Then the form, the phone cache and the
 * telematics repository are each looked up by class.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;

public final class ChangeAccessCodeFragmentInjector implements
        MemberInjector<ChangeAccessCodeFragment> {

    private MemberInjector parentInjector;

    public ChangeAccessCodeFragmentInjector() {
        this.parentInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void inject(
            ChangeAccessCodeFragment target,
            Scope provider
    ) {
        // The parent runs first, so the base-class members are in place alongside the three fields
        // set below.
        parentInjector.inject(target, provider);
        target.accessCodeForm = provider.getInstance(AccessCodeForm.class);
        target.accessCodeStorage = provider.getInstance(PhoneCache.class);
        target.stateHolder = provider.getInstance(TelematicsRepository.class);
    }
}
