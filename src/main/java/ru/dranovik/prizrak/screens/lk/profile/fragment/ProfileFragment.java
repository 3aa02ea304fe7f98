/*
 * Shows the signed-in user's profile and runs its account actions. Once the base class reports a
 * login, it fetches personal data into ProfileInfoViewModel; it also uploads a cropped avatar and
 * routes to the edit and removal screens through AppRouter. SessionManager answers through the
 * listener interfaces this fragment implements. The view model's editable flag is set true in
 * onCreateView, before an avatar upload and before logout, and set false when personal data or an
 * error arrives. onSessionsRemoved clears the authorized flag, stops the SignalR service and
 * returns to the login/register screen.
 */
package ru.dranovik.prizrak.screens.lk.profile.fragment;

import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import app.auth.callback.PersonalDataListener;
import app.auth.callback.PersonalDataUploadListener;
import app.auth.callback.RemovedSessionsListener;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ProfileFragmentBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.ImagePickerHelper;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.ModifyLoginScreen;
import ru.dranovik.prizrak.screens.ModifyNicknameScreen;
import ru.dranovik.prizrak.screens.ModifyPasswordScreen;
import ru.dranovik.prizrak.screens.RemoveIlkScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.service.SignalRControlService;

public class ProfileFragment extends BaseAppAuthorizedFragment implements PersonalDataListener, RemovedSessionsListener, PersonalDataUploadListener {

    /**
     * These package-private fields are assigned by ProfileFragmentMembersInjector right after
     * construction, so they stay null until the factory has run.
     */
    ProfileInfoViewModel viewModel;

    SessionManager navigator;

    TelematicsRepository repository;

    AppPreferences progressHandler;

    SignalRControlService signalRService;

    AppRouter appSettings;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);

        // Only a successful crop that comes with an Intent leads to an upload; a crop error is
        // only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {

            final Uri resultUri = UCrop.getOutput(data);

            if (resultUri != null) {

                Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());

                // Set before the upload; onPersonalData or onError sets it back to false.
                viewModel.setEditable(true);
                // This fragment is passed as the upload listener, so a finished upload reaches
                // onPersonalDataUploaded.
                navigator.uploadAvatar(resultUri, this);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {

            Timber.w(UCrop.getError(data));
        }

        // Runs for every request and result code, crop results included, and hands this fragment
        // to the helper.
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ProfileFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_profile, container, false);

        // Starts true while no personal data has been loaded yet.
        viewModel.setEditable(true);

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // ORs in the underline flag so the existing paint flags are kept.
        binding.nameText.setPaintFlags(binding.nameText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return binding.getRoot();
    }

    @Override
    public void onLoggedIn() {

        // The fetch waits for a confirmed login, and this fragment receives the data in
        // onPersonalData.
        navigator.fetchPersonalData(this);
    }

    @Override
    public void onPersonalData(PersonalData data) {

        viewModel.setEditable(false);
        viewModel.setPersonalData(data);
    }

    @Override
    public void onPersonalDataUploaded(PersonalData data) {

        // The upload result is not shown directly; a fresh load replaces it through
        // onPersonalData
        navigator.fetchPersonalData(this);
    }

    @Override
    public void onError(int errorCode) {

        viewModel.setEditable(false);
        showMessage(getErrorMessage(errorCode));
    }

    public void setupCallbacks() {

        ImagePickerHelper.openImagePicker(this);
    }

    /**
     * The positive button runs the given action; the cancel button has no listener, so pressing it
     * only closes the dialog.
     */
    private void showConfirmDialog(int title, int button, Runnable action) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(title).setPositiveButton(button, (dialog, which) -> action.run());

        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    public void confirmRemoveProfile() {

        showConfirmDialog(R.string.confirm_remove_profile, R.string.remove, this::removeProfile);
    }

    public void confirmLogout() {

        showConfirmDialog(R.string.confirm_logout_profile, R.string.logout, this::logout);
    }

    private void removeProfile() {

        appSettings.replace(new RemoveIlkScreen());
    }

    private void logout() {

        // Set before the logout request, with this fragment passed as the callback target.
        viewModel.setEditable(true);

        navigator.logout(this);
    }

    public void openHelpScreen() {

        appSettings.replace(new ModifyPasswordScreen());
    }

    public void goBack() {

        appSettings.back();
    }

    public void openSecurityScreen() {

        appSettings.replace(new ModifyNicknameScreen());
    }

    public void openModifyLoginScreen() {

        // The two login screens differ only in the mode constant: MODE_CONFIRM here, MODE_CHANGE
        // in openModifyPhoneScreen.
        appSettings.replace(new ModifyLoginScreen(ModifyLoginFragment.MODE_CONFIRM));
    }

    public void openModifyPhoneScreen() {

        appSettings.replace(new ModifyLoginScreen(ModifyLoginFragment.MODE_CHANGE));
    }

    @Override
    public void onSessionsRemoved() {

        // The authorized flag is cleared first, so the stored state already reads logged out
        // before the SignalR service stops and before navigation.
        progressHandler.setAuthorized(false);

        signalRService.onDestroy();

        // Posted to the UI thread so the router is driven from the main thread, whatever thread
        // delivered this callback.
        runOnUiThread(this::goToMainScreen);
    }

    private void goToMainScreen() {

        appSettings.backTo(new LoginRegisterScreen());
    }
}
