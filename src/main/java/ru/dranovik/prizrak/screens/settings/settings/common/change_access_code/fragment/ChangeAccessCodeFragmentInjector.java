package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.c.a.AccessCodeForm;

public final class ChangeAccessCodeFragmentInjector implements
        e_2<ChangeAccessCodeFragment> {

    private e_2 parentInjector;

    public ChangeAccessCodeFragmentInjector() {
        this.parentInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void a(
            ChangeAccessCodeFragment target,
            f_2 provider
    ) {
        // The parent injector runs first so base-class members are set before this screen's
        // fields.
        parentInjector.a(target, provider);
        // These fields are package-private so this injector, in the same package, can assign them.
        target.accessCodeForm = provider.a(AccessCodeForm.class);
        target.accessCodeStorage = provider.a(PhoneCache.class);
        target.stateHolder = provider.a(TelematicsRepository.class);
    }
}
