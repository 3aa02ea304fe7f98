/*
 * Abstract binding for a nickname edit screen. It exposes the save button, divider, progress
 * frame, input field and error text as final fields, and requires subclasses to implement setters
 * for the fragment and a ProfileEditViewModel.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;

public abstract class ModifyNicknameBinding extends ViewDataBinding {

    protected ModifyNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , android.view.View divider
        , android.widget.FrameLayout progressFrame
        , ru.dranovik.prizrak.views.FixedTextInputEditText nicknameInput
        , android.widget.TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.divider = divider;
        this.progressFrame = progressFrame;
        this.nicknameInput = nicknameInput;
        this.errorText = errorText;
    }

    /**
     * These are protected holders for the values passed to setFragment and setViewModel, left for
     * the implementing subclass to write and read.
     */
    protected ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment mFragment;
    protected ProfileEditViewModel mViewModel;

    public abstract void setFragment(ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment Fragment);

    public abstract void setViewModel(ProfileEditViewModel ViewModel);

    public final android.widget.Button saveButton;
    public final android.view.View divider;
    public final android.widget.FrameLayout progressFrame;
    public final ru.dranovik.prizrak.views.FixedTextInputEditText nicknameInput;
    public final android.widget.TextView errorText;
}
