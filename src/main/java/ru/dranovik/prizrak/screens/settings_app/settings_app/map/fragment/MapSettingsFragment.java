/*
 * Lets the user choose between stored map modes 2 and 3, saving the choice in AppPreferences and
 * reporting its display name to the injected ResultListener under key 8. onCreateView checks the
 * option that matches the stored mode. requestStoragePermissionAndSave saves mode 2 directly on
 * API levels above 28; on 28 and below it first goes through StoragePermissionHelper. The helper
 * then calls back either saveMapModeTwo or onStoragePermissionDenied. The injector must fill the
 * fields before onCreateView runs, because that method reads settings.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.listeners.ResultListener;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.analytics.DisplayNames;
import ru.dranovik.prizrak.binding.MapSettingsBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class MapSettingsFragment extends BaseFragment {

  SessionStore tracker;
  AppPreferences settings;
  ResultListener router;

  public void requestStoragePermissionAndSave() {
    // Only API 28 (P) and below take the runtime storage-permission path; newer levels save mode 2
    // at once.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      StoragePermissionHelper.requestStoragePermission(this);
    } else {
      saveMapModeTwo();
    }
  }

  public void saveMapModeThree() {
    settings.setSelectedMap(3);
    router.put(8, DisplayNames.mapTypeName(settings));
    showResourceToast(R.string.settings_saved);
  }

  public void saveMapModeTwo() {
    settings.setSelectedMap(2);
    router.put(8, DisplayNames.mapTypeName(settings));
    showResourceToast(R.string.settings_saved);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MapSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_map, container, false);
    int selectedMap = settings.getSelectedMap();
    // Mode 3 checks yesterdayOption and mode 2 checks weekOption; any other stored value leaves
    // both options unchecked.
    binding.yesterdayOption.setChecked(3 == selectedMap);
    binding.weekOption.setChecked(2 == selectedMap);
    binding.setFragment(this);
    return binding.getRoot();
  }

  public void onStoragePermissionDenied() {
    showResourceToast(R.string.map_write_storage_permissions_error);
    // On denial the mode falls back to 3 without the router.put or the saved toast, and the screen
    // closes.
    settings.setSelectedMap(3);
    goBackOnUiThread();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The helper ignores results whose request code is not 7, so other permission requests pass
    // through untouched.
    StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
  }
}
