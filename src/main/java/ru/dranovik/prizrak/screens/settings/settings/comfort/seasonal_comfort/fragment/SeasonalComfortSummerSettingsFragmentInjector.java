/*
 * Fills the injectable fields of SeasonalComfortSummerSettingsFragment from a Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;

public final class SeasonalComfortSummerSettingsFragmentInjector implements MemberInjector<SeasonalComfortSummerSettingsFragment> {

    private MemberInjector parentInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(SeasonalComfortSummerSettingsFragment instance, Scope container) {
        // The base-class members are injected first. Then viewModel and deviceStore are looked up,
        // both of which onCreateView reads.
        parentInjector.inject(instance, container);
        instance.viewModel = container.getInstance(ComfortSettingsViewModel.class);
        instance.deviceStore = container.getInstance(TelematicsRepository.class);
    }
}
