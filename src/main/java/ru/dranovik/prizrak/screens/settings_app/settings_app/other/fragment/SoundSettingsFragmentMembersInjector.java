package ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.f3.b.toggle.items.CheckableItem;

public final class SoundSettingsFragmentMembersInjector implements e_2<SoundSettingsFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * The base fragment's members are injected first. The fields set here are package-private so
   * this class can assign them.
   */
  @Override public void a(SoundSettingsFragment instance, f_2 dependencyProvider) {
    baseInjector.a(instance, dependencyProvider);

    instance.viewModel = dependencyProvider.a(CheckableItem.class);

    instance.settings = dependencyProvider.a(AppPreferences.class);
  }

}
