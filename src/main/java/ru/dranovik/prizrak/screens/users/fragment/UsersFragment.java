/*
 * Lists the users of the current device and navigates either to editing one user or to adding a
 * new one. onCreateView binds the view model, sets the current device, sets accessEnabled true and
 * fetches personal data. onPersonalData then starts the user list load and stores the data. The
 * list arrives in onUsersLoaded, which posts showUsers to the UI thread. showUsers fills or hides
 * the list and clears accessEnabled. Both navigations replace the current screen through the
 * router.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.auth.callback.PersonalDataListener;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.UserListCallback;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.UsersFragmentBinding;
import ru.dranovik.prizrak.screens.ModifyUserScreen;
import ru.dranovik.prizrak.screens.ProvideRegistrationCodeScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.main.view.users.UserAvatarAdapter;
import ru.dranovik.prizrak.screens.main.view.users.UserClickListener;
import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public class UsersFragment extends BaseAppAuthorizedFragment implements UserListCallback, PersonalDataListener {

    UserInfoViewModel viewModel;
    TelematicsRepository presenter;
    SessionManager dataSource;
    AppRouter eventBus;

    private UsersFragmentBinding binding;

    /**
     * The lambda reads eventBus only at click time, so injecting the field after construction is
     * enough.
     */
    private UserClickListener deviceClickListener = (user) -> openUserDetails(user);

    private void openUserDetails(UserOfDevice user) {
        // The screen is built from the clicked user's id.
        ModifyUserScreen screen = new ModifyUserScreen(user.getId());
        eventBus.replace(screen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_users, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        viewModel.setDevice(presenter.currentDevice());
        viewModel.accessEnabled.set(true);
        dataSource.fetchPersonalData(this);
        return binding.getRoot();
    }

    @Override
    public void onPersonalData(PersonalData personalData) {
        // The user list is requested only after fetchPersonalData answers, so a failed fetch
        // leaves the list unloaded.
        presenter.loadUserOfDevices(this);
        viewModel.setPersonalData(personalData);
    }

    @Override
    public void onError(int errorResId) {
        // The resource id is turned into text by getErrorMessage and shown; no user list load
        // starts on this path.
        showMessage(getErrorMessage(errorResId));
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onUsersLoaded(List<UserOfDevice> users) {
        runOnUiThread(() -> {
            showUsers(users);
        });
    }

    /**
     * For an empty list the footer and list are GONE and no adapter is set. accessEnabled becomes
     * false in both branches.
     */
    private void showUsers(List<UserOfDevice> users) {
        if (users.size() > 0) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.userList.setVisibility(View.VISIBLE);

            UserAvatarAdapter adapter = new UserAvatarAdapter(users, deviceClickListener);
            binding.userList.setAdapter(adapter);
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.userList.setVisibility(View.GONE);
        }
        viewModel.accessEnabled.set(false);
    }

    @Override
    public void onUsersEmpty() {
        // Only a toast is shown; accessEnabled stays true.
        showResourceToast(R.string.general_error);
    }

    public void openAddUserScreen() {
        ProvideRegistrationCodeScreen screen = new ProvideRegistrationCodeScreen();
        eventBus.replace(screen);
    }
}
