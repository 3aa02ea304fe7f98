/*
 * Sets the privacy fragment's fields from a toothpick Scope. AuthorizedFragmentMembersInjector
 * fills the base fragment members first, then the view model and repository are each fetched by
 * class.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel;

public final class PrivacySettingsInjector implements MemberInjector<PrivacySettingsFragment>
{

  private MemberInjector parentInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void inject( PrivacySettingsFragment fragment, Scope scope )
  {
    // Must run before the assignments below so the base members are in place first.
    parentInjector.inject( fragment, scope );
    fragment.privacyModel = scope.getInstance( PrivacySettingsViewModel.class );
    fragment.deviceRepository = scope.getInstance( TelematicsRepository.class );
  }
}
