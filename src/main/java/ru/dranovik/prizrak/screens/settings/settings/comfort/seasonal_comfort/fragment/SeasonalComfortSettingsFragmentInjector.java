package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import app.main.telematics.TelematicsRepository;
import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;

/**
 * Fills the seasonal comfort screen's fields from the container.
 */
public final class SeasonalComfortSettingsFragmentInjector implements e_2<SeasonalComfortSettingsFragment> {

    private e_2 parentInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void a(SeasonalComfortSettingsFragment instance, f_2 container) {
        // The base injector runs first, so inherited fields are set before this class's own. The
        // view model, repository and navigator are then looked up by class.
        parentInjector.a(instance, container);
        instance.viewModel = container.a(SeasonComfortModeViewModel.class);
        instance.deviceStore = container.a(TelematicsRepository.class);
        instance.navigator = container.a(k.b.a.f_2.class);
    }
}
