/*
 * Fills the @Inject fields of RoamingSettingsFragment from a Toothpick scope: the shared
 * control-service injector runs first for inherited members, then SimSettings,
 * TelematicsRepository and AppRouter come from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class RoamingSettingsFragmentInjector implements MemberInjector<RoamingSettingsFragment> {
    private MemberInjector baseInjector;

    public RoamingSettingsFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void inject(RoamingSettingsFragment target, Scope provider) {
        baseInjector.inject(target, provider);
        // Direct assignment here needs these fields non-private and in this package.
        target.viewModel = provider.getInstance(ru.dranovik.prizrak.screens.settings.sim.SimSettings.class);
        target.repository = provider.getInstance(TelematicsRepository.class);
        target.eventBus = provider.getInstance(AppRouter.class);
    }
}
