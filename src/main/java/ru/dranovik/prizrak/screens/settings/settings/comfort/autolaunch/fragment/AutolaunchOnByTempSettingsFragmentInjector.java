/*
 * Fills an AutolaunchOnByTempSettingsFragment from a Toothpick scope. The ControlServiceFragment
 * injector runs first for inherited fields, then the start-conditions view model and the
 * repository are looked up by class.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;

/** Members injector. */
public final class AutolaunchOnByTempSettingsFragmentInjector implements MemberInjector<AutolaunchOnByTempSettingsFragment> {

  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(AutolaunchOnByTempSettingsFragment target, Scope appDependencyProvider) {
    baseInjector.inject(target, appDependencyProvider);

    // Direct assignment works because the fragment's fields are package-private and this class
    // shares their package.
    target.viewModel = appDependencyProvider.getInstance(AutolaunchStartConditionsSettings.class);

    target.deviceStore = appDependencyProvider.getInstance(TelematicsRepository.class);
  }
}
