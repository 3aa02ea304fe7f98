/*
 * Fills the injectable fields of SeasonalComfortSettingsFragment from a Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;

public final class SeasonalComfortSettingsFragmentInjector implements MemberInjector<SeasonalComfortSettingsFragment> {

    private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SeasonalComfortSettingsFragment instance, Scope container) {
        // The base-class injector runs first, so the inherited control-service members are set
        // before this class's fields. The three lookups that follow fill viewModel, deviceStore
        // and navigator, which onCreateView and the navigate methods read.
        parentInjector.inject(instance, container);
        instance.viewModel = container.getInstance(SeasonComfortModeViewModel.class);
        instance.deviceStore = container.getInstance(TelematicsRepository.class);
        instance.navigator = container.getInstance(AppRouter.class);
    }
}
