/*
 * Edits one text field backed by the user's personal data. onCreateView binds the layout and seeds
 * the view model with any personal data SessionManager already holds. onLoggedIn fetches the data
 * when the view model still has none, keeping isSaving raised until onPersonalData stores the
 * result. Saving requires an e-mail value and loaded data, then passes the e-mail to
 * loadPersonalData; onPersonalDataLoaded shows a toast and closes the screen.
 */
package ru.dranovik.prizrak.screens.lk.modify_nickname.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.PersonalDataListener;
import app.auth.callback.PersonalDataLoadListener;
import app.auth.callback.SessionManager;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ModifyNicknameBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ModifyNicknameFragment extends BaseAppAuthorizedFragment implements PersonalDataListener, PersonalDataLoadListener {
    ProfileEditViewModel viewModel;
    SessionManager repository;

    private void onNicknameTextChanged() {
        viewModel.reset();
    }

    @Override
    public void onLoggedIn() {
        // Fetches only when nothing is loaded yet, so data already set, for example seeded in
        // onCreateView, is not requested again.
        if (viewModel.personalData.get() == null) {
            viewModel.isSaving.set(true);
            repository.fetchPersonalData(this);
        }
    }

    @Override
    public void onError(int errorCode) {
        // Clears the flag for both the initial fetch and the save, since both share isSaving.
        viewModel.isSaving.set(false);
        showMessage(getErrorMessage(errorCode));
    }

    public void onCloseScreen() {
        goBackOnUiThread();
    }


    public void onSaveClicked() {
        PersonalData data = viewModel.personalData.get();

        // Returns without touching isSaving when there is no e-mail or the personal data has not
        // arrived yet, so a tap during the initial fetch does nothing.
        if (!viewModel.hasEmail() || data == null) return;


        viewModel.isSaving.set(true);
        repository.loadPersonalData(viewModel.getEmail(), this);
    }

    @Override
    public void onPersonalDataLoaded(PersonalData result) {
        showResourceToast(R.string.nickname_was_changed);
        goBackOnUiThread();
    }

    @Override
    public void onPersonalData(PersonalData originalData) {
        viewModel.isSaving.set(false);
        viewModel.personalData.set(originalData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModifyNicknameBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_nickname, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        binding.nicknameInput.addTextChangedListener(new TextChangedWatcher(this::onNicknameTextChanged));

        if (repository.getPersonalData() != null) {
            viewModel.personalData.set(repository.getPersonalData());
        }

        return binding.getRoot();
    }

}
