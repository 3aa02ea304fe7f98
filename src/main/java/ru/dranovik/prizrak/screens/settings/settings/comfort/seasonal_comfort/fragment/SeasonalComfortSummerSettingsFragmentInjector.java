package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;

/**
 * Fills the summer screen's fields from the container.
 */
public final class SeasonalComfortSummerSettingsFragmentInjector implements e_2<SeasonalComfortSummerSettingsFragment> {

    private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void a(SeasonalComfortSummerSettingsFragment instance, f_2 container) {
        // The base injector runs first, so inherited fields are set before the view model and
        // repository are looked up by class.
        parentInjector.a(instance, container);
        instance.viewModel = container.a(ComfortSettingsViewModel.class);
        instance.deviceStore = container.a(TelematicsRepository.class);
    }
}
