/*
 * Binds a password-change form to a PasswordChangeViewModel through the Android data binding
 * library: three text fields with their error and hint states, a save button, an image button and
 * a frame whose visibility follows isSubmitting. Changes to the view model's observables reach
 * onFieldChange, which only sets bits in mDirtyFlags. A later pass of executeBindings snapshots
 * and clears those bits, reads only the values whose bits are set, and then pushes them into the
 * views. Typed text flows the other way through three InverseBindingListener fields that write
 * into the view model's ObservableFields. Clicks arrive at onItemClicked with id 1 or 2 and are
 * forwarded to the bound fragment; every flag write takes the lock on this binding instance.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel;

/**
 * Implements ClickCallback so that the two ClickListener instances made in the constructor can
 * report clicks back into onItemClicked with their ids.
 */
public class ModifyPasswordBindingImpl extends ModifyPasswordBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 come after the ten tagged views in slots 0 to 9, which is why the public
        // constructor asks mapBindings for 13 slots.
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 10);
        sViewsWithIds.put(ru.dranovik.black.R.id.devider, 11);
        sViewsWithIds.put(ru.dranovik.black.R.id.notice, 12);
    }
    // views
    private final ConstraintLayout formLayout;
    /**
     * Gets mCallback8, so a tap reaches onItemClicked with id 1, which calls the fragment's
     * goBack.
     */
    private final ImageButton showPasswordButton;
    /**
     * Each of the three layouts receives error text, error-enabled and hint-enabled state in
     * executeBindings; hint-enabled is always the negation of error-enabled.
     */
    private final TextInputLayout oldPasswordLayout;
    private final TextInputLayout newPasswordLayout;
    private final TextInputLayout repeatPasswordLayout;
    // variables
    private final View.OnClickListener mCallback8;
    /**
     * Attached to saveButton with id 2, so a tap calls the fragment's onSaveClicked; both
     * callbacks are attached only during the initial pass.
     */
    private final View.OnClickListener mCallback9;
    // listeners
    private androidx.databinding.InverseBindingListener oldPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each change to the old-password edit text, through the text watcher that
        // executeBindings installs, and copies the text into viewModel.oldPassword. That set
        // notifies local field 8, whose handler marks 0x1100, so the next pass re-reads the text
        // and re-evaluates isFormValid.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            String oldPasswordTemp = TextViewBindingAdapter.getTextString(oldPasswordEditText);
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordChangeViewModel viewModel = mViewModel;
            // viewModel.oldPassword
            androidx.databinding.ObservableField<String> viewModelOldPassword = null;


            // The view model is checked first and then the field, because there is no view model
            // before setViewModel runs and the field itself may be null; in either case the typed
            // text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.set(((String) (oldPasswordTemp)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Same as the old-password listener, but for newPasswordEditText into
        // viewModel.newPassword. That field is registered as local field 9, so the change marks
        // 0x1200: the new-password text bit plus isFormValid.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            String newPasswordTemp = TextViewBindingAdapter.getTextString(newPasswordEditText);
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            PasswordChangeViewModel viewModel = mViewModel;
            // viewModel.newPassword
            androidx.databinding.ObservableField<String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read afresh on each change rather than cached, so the listener always writes
                // into whichever view model is currently bound.
                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((String) (newPasswordTemp)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener repeatPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Copies newPasswordRepeatEditText into viewModel.repeatPassword. executeBindings
        // registers that field as local field 4, so onFieldChange case 4 marks 0x1010: the repeat
        // text bit 0x10 plus isFormValid.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword.get()
            String repeatPasswordTemp = TextViewBindingAdapter.getTextString(newPasswordRepeatEditText);
            // viewModel.repeatPassword != null
            boolean viewModelRepeatPasswordJavaLangObjectNull = false;
            // viewModel.repeatPassword
            androidx.databinding.ObservableField<String> viewModelRepeatPassword = null;
            // viewModel
            PasswordChangeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // With no view model, or no repeatPassword field, the typed text stays only in the
            // view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatPassword = viewModel.repeatPassword;

                viewModelRepeatPasswordJavaLangObjectNull = (viewModelRepeatPassword) != (null);
                if (viewModelRepeatPasswordJavaLangObjectNull) {




                    viewModelRepeatPassword.set(((String) (repeatPasswordTemp)));
                }
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and returns 13 views: tagged views in slots 0 to 9 and the
     * three id-only views from sViewsWithIds in slots 10 to 12.
     */
    public ModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the count of local field ids (0 to 10, matching the cases of onFieldChange)
     * together with the eight views the base class keeps. The remaining five views, slots 0, 1, 2,
     * 4 and 6, are kept in this class.
     */
    private ModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[3]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[5]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.saveButton.setTag(null);
        this.containerFrame.setTag(null);
        this.formLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.formLayout.setTag(null);
        this.showPasswordButton = (android.widget.ImageButton) bindings[1];
        this.showPasswordButton.setTag(null);
        this.oldPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.oldPasswordLayout.setTag(null);
        this.newPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.newPasswordLayout.setTag(null);
        this.repeatPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.repeatPasswordLayout.setTag(null);
        this.oldPasswordEditText.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.newPasswordRepeatEditText.setTag(null);
        // Links the root view back to this binding so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // The ids given here, 1 for the image button and 2 for save, are the values onItemClicked
        // dispatches on.
        mCallback9 = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        // Replaces the initial -1L in mDirtyFlags with only the initial-binding bit and requests
        // the first pass.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set. The flags are read under the same lock that every setter
     * and change handler takes when writing them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000. Every mask tested in executeBindings contains 0x2000, so this
                // pass reads all values and also installs the click listeners and text watchers.
                // Plain assignment drops any other pending bits safely, because 0x2000 already
                // covers them.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Routes by variable id: 127 goes to setFragment and 241 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (127 == variableId) {
                setFragment((ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment) variable);
            }
            else if (241 == variableId) {
                setViewModel((PasswordChangeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment Fragment) {
        // The fragment is stored but never read during a pass. onItemClicked reads it at click
        // time.
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x800 lies outside 0x37ff and outside every later mask, so a fragment change alone
            // updates no views.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PasswordChangeViewModel ViewModel) {
        // Registering before storing moves the local field 7 listener from the old view model to
        // the new one; a null view model simply drops it.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of all eleven view-model read masks, so a new view model makes the next
            // pass re-read every value and re-register every field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPasswordHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRepeatPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOldPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNewPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPasswordHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelNewPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((PasswordChangeViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelOldPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRepeatPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRepeatPasswordHasError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, registered to viewModel.errorVisible. fieldId 0 is the whole-value
     * change that an ObservableBoolean reports, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelOldPasswordHasError(androidx.databinding.ObservableBoolean ViewModelOldPasswordHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, viewModel.repeatPasswordError; bit 0x2 drives repeatPasswordLayout's
     * error text.
     */
    private boolean onChangeViewModelRepeatPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, viewModel.errorText; bit 0x4 drives oldPasswordLayout's error text.
     */
    private boolean onChangeViewModelOldPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, viewModel.isSubmitting; bit 0x8 drives containerFrame's visibility.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local field 4, which executeBindings registers to viewModel.repeatPassword.
     * Marking 0x1010 rebinds the repeat text and also re-runs isFormValid, so typing in the repeat
     * field can enable or disable saveButton.
     */
    private boolean onChangeViewModelNewPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1010L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, viewModel.newPasswordErrorVisible; bit 0x20 drives
     * newPasswordLayout's error and hint state.
     */
    private boolean onChangeViewModelNewPasswordHasError(androidx.databinding.ObservableBoolean ViewModelNewPasswordHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 6, viewModel.newPasswordError; bit 0x40 drives newPasswordLayout's error
     * text.
     */
    private boolean onChangeViewModelNewPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole view model changed, and bit 0x80 re-reads everything. fieldId 240
     * marks only 0x1000, so just isFormValid() is called again and saveButton's enabled state
     * refreshed.
     */
    private boolean onChangeViewModel(PasswordChangeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 is viewModel.oldPassword. 0x1100 is its text bit 0x100 plus the isFormValid
     * bit 0x1000.
     */
    private boolean onChangeViewModelOldPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 is viewModel.newPassword. 0x1200 is its text bit 0x200 plus 0x1000.
     */
    private boolean onChangeViewModelRepeatPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 is viewModel.repeatPasswordErrorVisible; bit 0x400 drives
     * repeatPasswordLayout's error and hint state.
     */
    private boolean onChangeViewModelRepeatPasswordHasError(androidx.databinding.ObservableBoolean ViewModelRepeatPasswordHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 comes from mCallback8 on the image button and calls goBack; id 2 comes from mCallback9
     * on saveButton and calls onSaveClicked. mFragment is copied to a local once so the null check
     * and the call see the same reference; with no fragment set, the click does nothing.
     */
    @Override
    public final void onItemClicked(int id, View view) {
        // localize variables for thread safety
            if((id == 1)) {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment Fragment = mFragment;
            
            
            
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                
                
                    Fragment.goBack();
                }
            }
            else if((id == 2)) {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment Fragment = mFragment;
            
            
            
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                
                
                    Fragment.onSaveClicked();
                }
            }
    }

    @Override
    protected void executeBindings() {
        // Runs the pending update: read changed values first, then apply them to views, each step
        // guarded by its own dirty mask.
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set by a change during this pass
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNewPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordErrorVisible = false;
        java.lang.String viewModelOldPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorText = null;
        boolean viewModelVisibleGetAndroidDatabindingObservableGetIsSubmitting = false;
        java.lang.String viewModelOldPasswordTextGetAndroidDatabindingObservableFieldsGetOldPassword = null;
        java.lang.String viewModelNewPasswordErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordError = null;
        boolean viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible = false;
        java.lang.String viewModelRepeatPasswordTextGetAndroidDatabindingObservableFieldsGetRepeatPassword = null;
        boolean viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible = false;
        java.lang.String viewModelNewPasswordTextGetAndroidDatabindingObservableFieldsGetNewPassword = null;
        java.lang.String viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetRepeatPasswordError = null;
        PasswordChangeViewModel viewModel = mViewModel;
        boolean viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisibleDatabinding = false;
        boolean ViewModelIsFormValid = false;
        boolean ViewModelNewPasswordErrorVisibleGet = false;
        boolean ViewModelRepeatPasswordErrorVisibleGetDatabinding = false;
        androidx.databinding.ObservableBoolean viewModelErrorVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableBoolean viewModelIsSubmitting = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPassword = null;
        androidx.databinding.ObservableBoolean viewModelNewPasswordErrorVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        androidx.databinding.ObservableBoolean viewModelRepeatPasswordErrorVisible = null;

        // 0x37ff is every bit except the fragment's 0x800, so a pass with only the fragment dirty
        // reads nothing from the view model.
        if ((dirtyFlags & 0x37ffL) != 0) {


                // 0x2081 is initial plus view model plus errorVisible. For example, errorVisible
                // turning true sets 0x1; this block reads true and the negation false, so
                // oldPasswordLayout later gets error enabled and hint disabled.
                if ((dirtyFlags & 0x2081L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorVisible
                            viewModelErrorVisible = viewModel.errorVisible;
                        }
                        // Runs even when the value is null, so a missing view model detaches the
                        // listener from the previous field. The read value then stays false,
                        // leaving the error off and the hint on.
                        updateRegistration(0, viewModelErrorVisible);

                        if (viewModelErrorVisible != null) {
                            // read viewModel.errorVisible.get()
                            viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible = viewModelErrorVisible.get();
                        }
                        // read !viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible
                        viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisibleDatabinding = !viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible;
                }
                // Text for repeatPasswordLayout's error. It stays null when there is no view model
                // or no field.
                if ((dirtyFlags & 0x2082L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.repeatPasswordError
                            viewModelRepeatPasswordError = viewModel.repeatPasswordError;
                        }
                        updateRegistration(1, viewModelRepeatPasswordError);

                        if (viewModelRepeatPasswordError != null) {
                            // read viewModel.repeatPasswordError.get()
                            viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetRepeatPasswordError = viewModelRepeatPasswordError.get();
                        }
                }
                // viewModel.errorText, registered as local field 2, feeds oldPasswordLayout's
                // error text.
                if ((dirtyFlags & 0x2084L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorText
                            viewModelErrorText = viewModel.errorText;
                        }
                        updateRegistration(2, viewModelErrorText);

                        if (viewModelErrorText != null) {
                            // read viewModel.errorText.get()
                            viewModelOldPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorText = viewModelErrorText.get();
                        }
                }
                // isSubmitting, local field 3; a null observable leaves the value false.
                if ((dirtyFlags & 0x2088L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSubmitting
                            viewModelIsSubmitting = viewModel.isSubmitting;
                        }
                        updateRegistration(3, viewModelIsSubmitting);

                        if (viewModelIsSubmitting != null) {
                            // read viewModel.isSubmitting.get()
                            viewModelVisibleGetAndroidDatabindingObservableGetIsSubmitting = viewModelIsSubmitting.get();
                        }
                }
                // isFormValid() is a method, not an observable, so nothing is registered for it.
                // It is re-read only under 0x1000 (a text change, or property 240 on the view
                // model), under 0x80 or on the initial pass.
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFormValid
                            ViewModelIsFormValid = viewModel.isFormValid();
                        }
                }
                // repeatPassword is registered as local field 4, which is why case 4 of
                // onFieldChange sets bit 0x10.
                if ((dirtyFlags & 0x2090L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.repeatPassword
                            viewModelRepeatPassword = viewModel.repeatPassword;
                        }
                        updateRegistration(4, viewModelRepeatPassword);

                        if (viewModelRepeatPassword != null) {
                            // read viewModel.repeatPassword.get()
                            viewModelRepeatPasswordTextGetAndroidDatabindingObservableFieldsGetRepeatPassword = viewModelRepeatPassword.get();
                        }
                }
                // Same error/hint pattern as errorVisible, for the new-password layout, with local
                // field 5.
                if ((dirtyFlags & 0x20a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPasswordErrorVisible
                            viewModelNewPasswordErrorVisible = viewModel.newPasswordErrorVisible;
                        }
                        updateRegistration(5, viewModelNewPasswordErrorVisible);

                        if (viewModelNewPasswordErrorVisible != null) {
                            // read viewModel.newPasswordErrorVisible.get()
                            viewModelNewPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordErrorVisible = viewModelNewPasswordErrorVisible.get();
                        }
                        // read !viewModelNewPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordErrorVisible
                        ViewModelNewPasswordErrorVisibleGet = !viewModelNewPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordErrorVisible;
                }
                // newPasswordError, local field 6, for newPasswordLayout's error text.
                if ((dirtyFlags & 0x20c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPasswordError
                            viewModelNewPasswordError = viewModel.newPasswordError;
                        }
                        updateRegistration(6, viewModelNewPasswordError);

                        if (viewModelNewPasswordError != null) {
                            // read viewModel.newPasswordError.get()
                            viewModelNewPasswordErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordError = viewModelNewPasswordError.get();
                        }
                }
                // oldPassword, local field 8. This is the same field the old-password inverse
                // listener writes into.
                if ((dirtyFlags & 0x2180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oldPassword
                            viewModelOldPassword = viewModel.oldPassword;
                        }
                        updateRegistration(8, viewModelOldPassword);

                        if (viewModelOldPassword != null) {
                            // read viewModel.oldPassword.get()
                            viewModelOldPasswordTextGetAndroidDatabindingObservableFieldsGetOldPassword = viewModelOldPassword.get();
                        }
                }
                // newPassword, local field 9, paired with newPasswordListener.
                if ((dirtyFlags & 0x2280L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPassword
                            viewModelNewPassword = viewModel.newPassword;
                        }
                        updateRegistration(9, viewModelNewPassword);

                        if (viewModelNewPassword != null) {
                            // read viewModel.newPassword.get()
                            viewModelNewPasswordTextGetAndroidDatabindingObservableFieldsGetNewPassword = viewModelNewPassword.get();
                        }
                }
                // repeatPasswordErrorVisible, local field 10. Its negation becomes
                // repeatPasswordLayout's hint-enabled value.
                if ((dirtyFlags & 0x2480L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.repeatPasswordErrorVisible
                            viewModelRepeatPasswordErrorVisible = viewModel.repeatPasswordErrorVisible;
                        }
                        updateRegistration(10, viewModelRepeatPasswordErrorVisible);

                        if (viewModelRepeatPasswordErrorVisible != null) {
                            // read viewModel.repeatPasswordErrorVisible.get()
                            viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible = viewModelRepeatPasswordErrorVisible.get();
                        }
                        // read !viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible
                        ViewModelRepeatPasswordErrorVisibleGetDatabinding = !viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3080L) != 0) {

            // With no view model, ViewModelIsFormValid keeps its false default, so saveButton
            // stays disabled.
            this.saveButton.setEnabled(ViewModelIsFormValid);
        }
        // One-time setup: only invalidateAll sets 0x2000, so the listeners are installed once per
        // full invalidation. Each setTextWatcher call installs a watcher that calls the matching
        // inverse listener on every text change.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.saveButton.setOnClickListener(mCallback9);
            this.showPasswordButton.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEditText, null, null, null, oldPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, null, null, newPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordRepeatEditText, null, null, null, repeatPasswordListener);
        }
        if ((dirtyFlags & 0x2088L) != 0) {

            // BindingAdapters.visibility turns the isSubmitting value into a visibility for
            // containerFrame.
            this.containerFrame.setVisibility(BindingAdapters.visibility(viewModelVisibleGetAndroidDatabindingObservableGetIsSubmitting));
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            // The old-password layout takes its error text from viewModel.errorText, not from a
            // field named after the old password.
            this.oldPasswordLayout.setError(viewModelOldPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Error display and hint are driven as opposites from the same errorVisible value.
            this.oldPasswordLayout.setErrorEnabled(viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible);
            this.oldPasswordLayout.setHintEnabled(viewModelOldPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetErrorVisibleDatabinding);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {

            // newPasswordLayout receives the text read from viewModel.newPasswordError in the
            // 0x20c0 block.
            this.newPasswordLayout.setError(viewModelNewPasswordErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordError);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {

            // Same opposite pairing as the old-password layout, from newPasswordErrorVisible.
            this.newPasswordLayout.setErrorEnabled(viewModelNewPasswordHasErrorGetAndroidDatabindingObservableViewModelsGetNewPasswordErrorVisible);
            this.newPasswordLayout.setHintEnabled(ViewModelNewPasswordErrorVisibleGet);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            // repeatPasswordLayout receives the text read from viewModel.repeatPasswordError in
            // the 0x2082 block.
            this.repeatPasswordLayout.setError(viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetRepeatPasswordError);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            // Error and hint for repeatPasswordLayout come from the 0x2480 block, driven as
            // opposites.
            this.repeatPasswordLayout.setErrorEnabled(viewModelRepeatPasswordErrorGetAndroidDatabindingObservableViewModelsGetErrorVisible);
            this.repeatPasswordLayout.setHintEnabled(ViewModelRepeatPasswordErrorVisibleGetDatabinding);
        }
        if ((dirtyFlags & 0x2180L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // A value that the inverse listener just copied from this field therefore does not
            // rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEditText, viewModelOldPasswordTextGetAndroidDatabindingObservableFieldsGetOldPassword);
        }
        if ((dirtyFlags & 0x2280L) != 0) {

            // Pushes viewModel.newPassword into newPasswordEditText under bit 0x200, which is set
            // by local field 9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordTextGetAndroidDatabindingObservableFieldsGetNewPassword);
        }
        if ((dirtyFlags & 0x2090L) != 0) {

            // Pushes viewModel.repeatPassword into the repeat field under bit 0x10, which is set
            // by local field 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordRepeatEditText, viewModelRepeatPasswordTextGetAndroidDatabindingObservableFieldsGetRepeatPassword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPassword.hasError
        flag 1 (0x2L): viewModel.repeatPassword.error
        flag 2 (0x4L): viewModel.oldPassword.error
        flag 3 (0x8L): viewModel.isSubmitting
        flag 4 (0x10L): viewModel.repeatPassword.text
        flag 5 (0x20L): viewModel.newPassword.hasError
        flag 6 (0x40L): viewModel.newPassword.error
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.oldPassword.text
        flag 9 (0x200L): viewModel.newPassword.text
        flag 10 (0x400L): viewModel.repeatPassword.hasError
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): viewModel.isFormValid
        flag 13 (0x2000L): initial binding
    flag mapping end*/
}
