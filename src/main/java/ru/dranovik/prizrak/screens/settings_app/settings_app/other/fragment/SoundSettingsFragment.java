/*
 * Shows a single sound on/off toggle backed by an injected CheckableItem view model and
 * AppPreferences. onCreateView binds the view model and the fragment, then sets the toggle from
 * isSoundOn. saveSoundEnabled writes the new state and shows the saved toast.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SoundSettingsFragmentBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItem;

public class SoundSettingsFragment extends BaseFragment {

  CheckableItem viewModel;
  AppPreferences settings;

  public void saveSoundEnabled(boolean enabled) {
    settings.setSoundOn(enabled);
    showResourceToast(R.string.settings_saved);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    SoundSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sound, container, false);
    binding.setViewModel(viewModel);
    binding.setFragment(this);
    // The checked state is reloaded from preferences on every view creation, so the toggle shows
    // the saved value and not any earlier view-model state.
    viewModel.setChecked(settings.isSoundOn());
    return binding.getRoot();
  }
}
