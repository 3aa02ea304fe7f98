/*
 * Fills the dependency fields of SoundSettingsFragment from a toothpick Scope. Base-class
 * injection runs first, then the CheckableItem view model and AppPreferences are resolved. Both
 * are read in onCreateView, so injection must come first.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment;


import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItem;

public final class SoundSettingsFragmentMembersInjector implements MemberInjector<SoundSettingsFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override public void inject(SoundSettingsFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);

    instance.viewModel = dependencyProvider.getInstance(CheckableItem.class);

    instance.settings = dependencyProvider.getInstance(AppPreferences.class);
  }

}
