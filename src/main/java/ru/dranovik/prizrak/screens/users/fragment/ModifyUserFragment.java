/*
 * Edits one device user's access, identified by an id passed in the arguments. On creation it
 * binds the view model, sets accessEnabled true and requests the device's user list. onUsersLoaded
 * binds the user whose id equals that id and sets accessEnabled false. saveChanges and
 * revokeAccess also set accessEnabled true before calling the repository. Each result callback
 * clears it on failure and shows a message or toast, and on success it either reloads the list or
 * leaves the screen through goBackOnUiThread.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.main.telematics.PhoneLoadCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.TextStatusCallback;
import app.main.telematics.UserListCallback;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ModifyUserFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class ModifyUserFragment extends BaseAppAuthorizedFragment implements UserListCallback, TextStatusCallback, PhoneLoadCallback {

    /**
     * Both fields are filled by ModifyUserFragmentMembersInjector and must be set before
     * onCreateView, which dereferences them.
     */
    TelematicsRepository presenter;
    UserAccessViewModel viewModel;

    /**
     * The id is stored under "arg_lk_id" and read back by getLkId.
     */
    public static ModifyUserFragment newInstance(String lkId) {
        Bundle args = new Bundle();
        args.putString("arg_lk_id", lkId);
        ModifyUserFragment fragment = new ModifyUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or the key is absent; then no user can match in
     * onUsersLoaded.
     */
    private String getLkId() {
        if (getArguments() != null) {
            return getArguments().getString("arg_lk_id", null);
        }
        return null;
    }

    /**
     * Runs only from the positive button of the confirmation dialog opened by confirmRevokeAccess.
     */
    private void revokeAccess() {
        viewModel.accessEnabled.set(true);
        presenter.sendCommandArgs(getLkId(), presenter.currentDeviceId(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModifyUserFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_user, container, false);
        fragmentBinding.setViewModel(viewModel);
        fragmentBinding.setFragment(this);
        viewModel.accessEnabled.set(true);
        presenter.loadUserOfDevices(this);
        // OR-ing keeps the existing paint flags and adds underlining.
        fragmentBinding.statusText.setPaintFlags(fragmentBinding.statusText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onUsersLoaded(List<UserOfDevice> users) {
        // A null list shows an error and leaves the screen. If no id matches, nothing is bound and
        // accessEnabled stays true.
        if (users != null) {
            for (UserOfDevice user: users) {
                if (user.getId().equals(getLkId())) {
                    viewModel.bindUser(user);
                    viewModel.accessEnabled.set(false);
                    return;
                }
            }
        } else {
            showResourceToast(R.string.general_error);
            goBackOnUiThread();
        }
    }

    @Override
    public void onPhoneLoaded(String result) {
        // On success the list is loaded again so onUsersLoaded can bind the user anew and clear
        // accessEnabled.
        if (Result.isOk(result)) {
            showResourceToast(R.string.settings_saved);
            presenter.loadUserOfDevices(this);
        } else {
            viewModel.accessEnabled.set(false);
            showMessage(getResultMessage(result));
        }
    }

    @Override
    public void onPhoneEmpty() {
        viewModel.accessEnabled.set(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onUsersEmpty() {
        showResourceToast(R.string.general_error);
        goBackOnUiThread();
    }

    /**
     * Does nothing when the view model reports no unsaved changes. The hours stay null unless
     * temporary access is chosen; for example, permanent access sends null hours plus the four
     * flags.
     */
    public void saveChanges() {
        if (viewModel.hasUnsavedChanges()) {
            viewModel.accessEnabled.set(true);
            Integer selectedHours = null;
            if (viewModel.isTemporaryAccess.get()) {
                selectedHours = viewModel.getSelectedHours();
            }
            presenter.sendDeviceSettings(getLkId(), presenter.currentDeviceId(),
                    selectedHours,
                    viewModel.allowFlagOne.get(),
                    viewModel.allowFlagTwo.get(),
                    viewModel.allowFlagThree.get(),
                    viewModel.allowFlagFour.get(),
                    this);
        }
    }

    public void confirmRevokeAccess() {
        showConfirmDialog(R.string.confirm_access_remove, R.string.revoke_access, () -> revokeAccess());
    }

    @Override
    public void onStatusEmpty() {
        viewModel.accessEnabled.set(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onStatusText(String status) {
        // On success it leaves the screen; otherwise it clears accessEnabled and shows the text
        // from getResultMessage.
        if (Result.isOk(status)) {
            goBackOnUiThread();
        } else {
            viewModel.accessEnabled.set(false);
            showMessage(getResultMessage(status));
        }
    }

    /**
     * The negative button has no listener, so pressing it only dismisses the dialog.
     */
    private void showConfirmDialog(int messageResId, int actionResId, Runnable positiveAction) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setMessage(messageResId);
        alertBuilder.setPositiveButton(actionResId, (dialog, which) -> positiveAction.run());
        alertBuilder.setNegativeButton(R.string.cancel, null);
        alertBuilder.create().show();
    }
}
