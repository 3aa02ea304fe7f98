package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;

/** Members injector. */
public final class AutolaunchOnByTempSettingsFragmentInjector implements e_2<AutolaunchOnByTempSettingsFragment> {

  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(AutolaunchOnByTempSettingsFragment target, f_2 appDependencyProvider) {
    // The control service base fields are injected first, then viewModel and deviceStore.
    baseInjector.a(target, appDependencyProvider);

    target.viewModel = appDependencyProvider.a(AutolaunchStartConditionsSettings.class);

    // onCreateView dereferences deviceStore without a null check, so it must be set here.
    target.deviceStore = appDependencyProvider.a(TelematicsRepository.class);
  }
}
