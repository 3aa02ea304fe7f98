package ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel;

/**
 * Sets the package-private fields of PrivacySettingsFragment. It must stay in the same package as
 * the fragment.
 */
public final class PrivacySettingsInjector implements e_2<PrivacySettingsFragment>
{

  private e_2 parentInjector = new AuthorizedFragmentMembersInjector();

  @Override
  public void a( PrivacySettingsFragment fragment, f_2 scope )
  {
    // Parent fields are filled before this screen's model and repository.
    parentInjector.a( fragment, scope );
    fragment.privacyModel = scope.a( PrivacySettingsViewModel.class );
    fragment.deviceRepository = scope.a( TelematicsRepository.class );
  }
}
