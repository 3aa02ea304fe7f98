package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel;

/**
 * Fills the winter screen's fields from the container.
 */
public final class SeasonalComfortWinterSettingsFragmentInjector implements e_2<SeasonalComfortWinterSettingsFragment> {

    private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void a(SeasonalComfortWinterSettingsFragment instance, f_2 container) {
        // The base injector runs first, so inherited fields are set before the view model and
        // repository are looked up by class.
        parentInjector.a(instance, container);
        instance.viewModel = container.a(ClimateSettingsViewModel.class);
        instance.deviceStore = container.a(TelematicsRepository.class);
    }
}
