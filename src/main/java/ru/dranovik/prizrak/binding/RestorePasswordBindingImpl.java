/*
 * Keeps the restore-password screen's views in step with a CodeConfirmViewModel and forwards its
 * two button clicks to a RestorePasswordILKFragment. Changes in the view model's observables
 * arrive in onFieldChange, which ORs bits into dirtyFlags and asks the base class for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields whose bits are set,
 * and pushes them into the input, progress container, error layout and submit button. Typed text
 * flows the other way, through inputWatcher into the phone field. Every path that reads or writes
 * dirtyFlags synchronizes on this.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * Binds the restore-password screen. The bits in dirtyFlags are 0x1 phone, 0x2 busy,
 * 0x4 view model, 0x8 hasError, 0x10 errorText, 0x20 fragment, 0x40 view model field 240 and
 * 0x80 full rebind.
 */
public class RestorePasswordBindingImpl extends RestorePasswordBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expressions, each mapped to its own slot after the tagged
     * slots 0 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 6);
        viewsWithIds.put(R.id.devider, 7);
        viewsWithIds.put(R.id.notice, 8);
    }

    private final ConstraintLayout rootLayout;
    private final ImageButton backButton;
    private final TextInputLayout passwordLayout;
    // Writes the text typed into the input back into the view model's phone field
    private InverseBindingListener
            inputWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Does nothing while no view model or phone field is bound, so text typed before
            // setViewModel stays only in the view.
            String viewModelPhone = TextViewBindingAdapter.getTextString(emailInput);
            CodeConfirmViewModel ViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPhoneFieldId = ViewModel.phone;
                if (viewModelPhoneFieldId != null) {
                    viewModelPhoneFieldId.set(viewModelPhone);
                }
            }
        }
    };

    /**
     * Both click listeners are built once in the constructor and attached only on a full rebind
     * (bit 0x80).
     */
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener restoreClickListener;
    /**
     * Starts as all ones, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    public RestorePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: slots 0 to 5 come from the layout's binding tags and slots 6 to 8
        // from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private RestorePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching ids 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5,
                (Button) bindings[4], (View) bindings[7],
                (FixedTextInputEditText) bindings[3], (FrameLayout) bindings[5],
                (TextView) bindings[6], (TextView) bindings[8]);

        // These tags served only to locate the views in mapBindings, so they are cleared once the
        // references are held.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.progressContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);

        this.passwordLayout = (TextInputLayout) bindings[2];
        this.passwordLayout.setTag(null);


        // Ties the root view to this binding object.
        setRootTag(root);

        // Ids 1 and 2 are the cases onItemClicked switches on: 1 goes back and 2 submits the
        // phone.
        backClickListener = new ClickListener(this, 1);
        restoreClickListener = new ClickListener(this, 2);
        // Schedules the first executeBindings with every value group and the listener setup marked
        // dirty.
        invalidateAll();
    }

    /**
     * Slot 2 handler. Field id 0 means the whole view model changed and sets 0x4, which is in
     * every read mask in executeBindings. Id 240 sets 0x40, so only isCodeFilled and the button
     * state are refreshed. Any other id returns false, so the base class treats it as having no
     * dependents here.
     */
    private boolean onChangeViewModel(CodeConfirmViewModel ViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if(fieldId == 240) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler for the phone field; only id 0, a change of the whole value, counts.
     */
    private boolean onChangeStringField0(ObservableField<String> StringField,
                                         int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x41 also sets 0x40, so every phone change re-evaluates isCodeFilled.
            dirtyFlags |= 0x41L;
        }
        return true;
    }

    /**
     * Slot 4 handler for errorText; 0x10 reaches only the setError call.
     */
    private boolean onChangeStringField4(ObservableField<String> StringField,
                                         int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 3 handler for hasError; 0x8 refreshes both setErrorEnabled and setHintEnabled.
     */
    private boolean onChangeBooleanField3(ObservableBoolean BooleanField,
                                          int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 1 handler for busy; 0x2 refreshes only the progress container's visibility.
     */
    private boolean onChangeBooleanField1(ObservableBoolean BooleanField,
                                          int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial all-ones value.
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so the
            // pending pass redoes all groups and attaches the listeners again.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phone, 1 busy, 2 view model, 3
        // hasError, 4 errorText.
        switch (localFieldId) {
            case 0:
                return onChangeStringField0(
                        (ObservableField<String>) object,
                        fieldId);
            case 1:
                return onChangeBooleanField1(
                        (ObservableBoolean) object,
                        fieldId);
            case 2:
                return onChangeViewModel(
                        (CodeConfirmViewModel) object,
                        fieldId);
            case 3:
                return onChangeBooleanField3(
                        (ObservableBoolean) object,
                        fieldId);
            case 4:
                return onChangeStringField4(
                        (ObservableField<String>) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 and 241 are the ids of the fragment and view-model variables. Any other id returns
        // false and changes nothing.
        if (127 == variableId) {
            setFragment((RestorePasswordILKFragment) variable);
        } else if (241 == variableId) {
            setViewModel((CodeConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(RestorePasswordILKFragment Fragment) {
        // The fragment is read only when a click happens, and 0x20 is left out of the 0xdf mask.
        // Setting it therefore starts a pass that updates no view.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CodeConfirmViewModel ViewModel) {
        // Registering slot 2 before storing the field moves change listening from any previous
        // view model to this one; a null model leaves slot 2 with nothing registered.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {

        // Both cases are ignored while no fragment is set.
        switch(sourceId) {
            case 1: {
                RestorePasswordILKFragment Fragment = this.fragment;
                boolean FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.goBack();
                }
                break;
            }
            case 2: {
                RestorePasswordILKFragment Fragment_1 = this.fragment;
                boolean FragmentJavaLangObjectNull_1 = (Fragment_1) != (null);
                if (FragmentJavaLangObjectNull_1) {
                    Fragment_1.submitPhone();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during this pass sets
        // new bits and starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelPhone = null;
        boolean viewModelSubmitEnabled = false;
        ObservableField<String> viewModelPhoneFieldId = null;
        String viewModelErrorText = null;
        ObservableBoolean viewModelProgressVisible = null;
        boolean viewModelProgressVisibleBoolean = false;
        ObservableBoolean viewModelErrorVisible = null;
        boolean viewModelErrorVisibleBoolean = false;
        CodeConfirmViewModel ViewModel = this.viewModel;
        ObservableField<String> viewModelErrorTextFieldId = null;
        boolean dirtyFlatingErrorVisibleInvertBooleanTrueTrue = false;
        // 0xdf is every bit except the fragment's 0x20. When only the fragment changed, nothing is
        // read and no view setter below runs.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.phone
                    viewModelPhoneFieldId = ViewModel.phone;
                }
                // Registration is repeated on every pass that reads phone, so a replaced field
                // object is followed. Passing null when there is no view model clears slot 0.
                updateRegistration(0, viewModelPhoneFieldId);


                if (viewModelPhoneFieldId != null) {
                    // read ViewModel.phone.get()
                    viewModelPhone = viewModelPhoneFieldId.get();
                }
            }
            // 0x86 = 0x80 | busy 0x2 | 0x4; without a view model, busy reads false.
            if ((dirtyFlags & 0x86L) != 0) {
                // read ViewModel.busy
                viewModelProgressVisible = ViewModel != null ? ViewModel.busy : null;
                updateRegistration(1, viewModelProgressVisible);


                // read ViewModel.busy.get()
                viewModelProgressVisibleBoolean = viewModelProgressVisible != null ? viewModelProgressVisible.get() : false;
            }
            // 0x8c = 0x80 | hasError 0x8 | 0x4.
            if ((dirtyFlags & 0x8cL) != 0) {
                // read ViewModel.hasError
                viewModelErrorVisible = ViewModel != null ? ViewModel.hasError : null;
                updateRegistration(3, viewModelErrorVisible);


                // read ViewModel.hasError.get()
                viewModelErrorVisibleBoolean = viewModelErrorVisible != null ? viewModelErrorVisible.get() : false;
                // The hint is turned off while an error is shown. With no view model, hasError
                // reads false, so the hint stays on.
                dirtyFlatingErrorVisibleInvertBooleanTrueTrue = !(viewModelErrorVisibleBoolean);
            }

            // 0xc4 = 0x80 | 0x40 | 0x4. isCodeFilled is a plain getter, so it is re-read only
            // when one of these bits is set.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read ViewModel.isCodeFilled()
                    viewModelSubmitEnabled = ViewModel != null ? ViewModel.isCodeFilled() : false;
            }
            // 0x94 = 0x80 | errorText 0x10 | 0x4.
            if ((dirtyFlags & 0x94L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.errorText
                    viewModelErrorTextFieldId = ViewModel.errorText;
                }
                updateRegistration(4, viewModelErrorTextFieldId);


                if (viewModelErrorTextFieldId != null) {
                    // read ViewModel.errorText.get()
                    viewModelErrorText = viewModelErrorTextFieldId.get();
                }
            }
        }
        // Worked case: typing changes phone, onChangeStringField0 sets 0x41, and the next pass
        // matches only the 0x85 and 0xc4 groups. The input text and submit state are refreshed,
        // while the progress and error views are left alone.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnabled);
        }
        // Listeners are attached only on a full rebind; setViewModel alone does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(restoreClickListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, inputWatcher);
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {


            // Also reached after typing, because inputWatcher writes to phone and phone's change
            // sets 0x41.
            TextViewBindingAdapter.setText(emailInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Uses the busy value read above, which is false when no view model is bound.
            this.progressContainer.setVisibility(BindingAdapters.toVisibility(viewModelProgressVisibleBoolean));
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // A null errorText, which includes the case of no view model, is passed through to
            // setError as is.
            this.passwordLayout.setError(viewModelErrorText);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // Error and hint are set to opposite states from the one hasError read.
            this.passwordLayout.setErrorEnabled(viewModelErrorVisibleBoolean);
            this.passwordLayout.setHintEnabled(dirtyFlatingErrorVisibleInvertBooleanTrueTrue);
        }
    }
}
