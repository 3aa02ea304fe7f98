/*
 * Connects the account-removal form to an AuthViewModel. Ten observable slots (loading, busy,
 * agreed, errorText, confirmPassword, done, phone, errorCode, the view model itself and password)
 * each set a dirty bit when they notify. executeBindings re-reads only the values behind set bits
 * and writes them to the button, container, text fields and their layouts. Text typed into the two
 * fields flows back through two inverse watchers into phone and password, whose notifications also
 * refresh the submit button's form-valid state. The fragment is held only for the two click
 * callbacks.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class RemoveIlkBindingImpl extends RemoveIlkBinding implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only title, divider and notice are found by id (slots 8–10); slots 0–7 are the views read by
     * index in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.devider, 9);
        sViewsWithIds.put(R.id.notice, 10);
    }

    /**
     * Copies inputField's text into viewModel.phone after each edit; with no view model, or a null
     * phone field, the text is not stored. The set call makes phone notify, which brings a rebind
     * with bits 0x840, so the submit button's enabled state follows typing.
     */
    private androidx.databinding.InverseBindingListener inputWatcher1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of inputField
            java.lang.String InputFieldandroidxDatabindingPViewTextString = null;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = RemoveIlkBindingImpl.this.viewModel;


            InputFieldandroidxDatabindingPViewTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RemoveIlkBindingImpl.this.inputField);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                viewModelPhone = viewModel.phone;

                // viewModel.phone != null
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {


                    viewModelPhone.set(((java.lang.String) InputFieldandroidxDatabindingPViewTextString));
                }
            }
        }
    };
    /**
     * Works like inputWatcher1, for secondInputField and viewModel.password; the resulting
     * notification sets 0xa00, which re-reads the password and re-checks isFormValid.
     */
    private androidx.databinding.InverseBindingListener inputWatcher2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of secondInputField
            java.lang.String SecondInputFieldandroidxDatabindingPViewTextString = null;
            // viewModel
            AuthViewModel viewModel = RemoveIlkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;


            SecondInputFieldandroidxDatabindingPViewTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RemoveIlkBindingImpl.this.secondInputField);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                viewModelPassword = viewModel.password;

                // viewModel.password != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword.set(((java.lang.String) SecondInputFieldandroidxDatabindingPViewTextString));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 follow observable slots 0 to 9 in order, 0x400 is the fragment, 0x800 the
     * form-valid state and 0x1000 a full rebind; the constructor's invalidateAll replaces the
     * initial all-ones value with 0x1000.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final ImageButton clearButton;
    private final TextInputLayout firstInputLayout;
    private final TextInputLayout secondInputLayout;

    public RemoveIlkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 views: slots 0–7 read by index in the constructor plus the three id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 127 :
                setFragment((RemoveILKFragment) variable);
                break;
            case 241 :
                setViewModel((AuthViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        // Ids 127 and 241 select the fragment and the view model; any other id returns false and
        // changes nothing.
        return variableSet;
    }

    @Override
    public void setFragment(RemoveILKFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 1024 (0x400) appears in none of the masks in executeBindings, since the fragment is
            // read only when a click arrives.
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AuthViewModel viewModel) {
        // Slot 8 routes the view model's own notifications to onChangeViewModel. 256 (0x100) then
        // forces every view-model read in the next pass, because each mask in executeBindings
        // includes it.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number passed to updateRegistration decides which handler runs. Handler names
        // do not follow slot order: slot 2 goes to onChangeBoolean3 and slot 9 to onChangeText6.
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBoolean1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBoolean3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBoolean2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeText5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
            case 9 :
                return onChangeText6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoolean0(androidx.databinding.ObservableBoolean BooleanField0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean1(androidx.databinding.ObservableBoolean BooleanField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (agreed) also sets 0x800, so a change in agreed re-runs isFormValid even though its
     * value is written to no view here.
     */
    private boolean onChangeBoolean3(androidx.databinding.ObservableBoolean BooleanField3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x804L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(androidx.databinding.ObservableField<java.lang.String> ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (password) sets 0x200 to re-read the text and 0x800 to re-check the form.
     */
    private boolean onChangeText6(androidx.databinding.ObservableField<java.lang.String> Text6Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0xa00L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean2(androidx.databinding.ObservableBoolean BooleanField2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (phone): 0x40 for the text plus 0x800 for the form check.
     */
    private boolean onChangeText3(androidx.databinding.ObservableField<java.lang.String> Text3Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x840L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText5(androidx.databinding.ObservableField<java.lang.String> Text5Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 means the whole view model changed. Field 240 is the one property watched directly
     * on it and marks only the form-valid bit, so isFormValid is re-read without touching any
     * text.
     */
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (confirmPassword) sets 0x10 and 0x800; its value is not shown here, so the visible
     * effect is only the form check.
     */
    private boolean onChangeText4(androidx.databinding.ObservableField<java.lang.String> Text4Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x810L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AuthViewModel viewModel = this.viewModel;
        // viewModel.visible.get()
        boolean viewModelVisibleGet = false;
        // viewModel.busy.get()
        boolean viewModelBusyGet = false;
        // !viewModel.busy.get()
        boolean viewModelBusyNegation = false;
        // viewModel.isFormValid()
        boolean viewModelIsFormValid = false;
        // viewModel.errorText.get()
        java.lang.String viewModelErrorTextGet = null;
        // viewModel.done.get()
        boolean viewModelDoneGet = false;
        // !viewModel.done.get()
        boolean viewModelDoneNegation = false;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.errorCode.get()
        java.lang.String viewModelErrorCodeGet = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;

        // 0x1bff is every bit except the fragment's 0x400. Each block below re-reads one slot when
        // its own bit, the view-model bit 0x100 or the full-rebind bit 0x1000 is set. It calls
        // updateRegistration so the observer sits on the current field object, and passing null,
        // as happens with no view model, removes the old registration.
        if ((dirtyFlags & 0x1bffL) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                androidx.databinding.ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.loading;
                }
                // Slot 0 watches viewModel.loading, and its value drives the container's
                // visibility further down.
                updateRegistration(0, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                androidx.databinding.ObservableBoolean viewModelBusy = null;
                if (viewModel != null) {
                    viewModelBusy = viewModel.busy;
                }
                updateRegistration(1, viewModelBusy);
                if (viewModelBusy != null) {
                    viewModelBusyGet = viewModelBusy.get();
                }
                viewModelBusyNegation = !viewModelBusyGet;
            }
            // Evaluated only when 0x800, 0x100 or 0x1000 is set. Otherwise false stays, but the
            // button block uses the same 0x1900 mask, so that default never reaches the view.
            // Example: typing in the password field sets 0xa00; 0xa00 & 0x1900 = 0x800 runs
            // isFormValid, 0xa00 & 0x1300 = 0x200 re-reads the password, and every other block
            // sees zero.
            viewModelIsFormValid = (dirtyFlags & 0x1900L) != 0 && viewModel != null ? viewModel.isFormValid() : false;
            if ((dirtyFlags & 0x1104L) != 0) {
                // agreed and confirmPassword are registered only so that their changes reach the
                // form check; their values are not read here.
                updateRegistration(2, viewModel != null ? viewModel.agreed : null);
            }
            if ((dirtyFlags & 0x1108L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.errorText;
                }
                updateRegistration(3, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                updateRegistration(4, viewModel != null ? viewModel.confirmPassword : null);
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                androidx.databinding.ObservableBoolean viewModelDone = null;
                if (viewModel != null) {
                    viewModelDone = viewModel.done;
                }
                updateRegistration(5, viewModelDone);
                if (viewModelDone != null) {
                    viewModelDoneGet = viewModelDone.get();
                }
                viewModelDoneNegation = !viewModelDoneGet;
            }
            if ((dirtyFlags & 0x1140L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(6, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1180L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelErrorCode = null;
                if (viewModel != null) {
                    viewModelErrorCode = viewModel.errorCode;
                }
                updateRegistration(7, viewModelErrorCode);
                if (viewModelErrorCode != null) {
                    viewModelErrorCodeGet = viewModelErrorCode.get();
                }
            }
            if ((dirtyFlags & 0x1300L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(9, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // With no view model, the button ends up disabled.
            this.button.setEnabled(viewModelIsFormValid);
        }
        // 0x1000 is set only by invalidateAll
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners and text watchers are installed once; later passes leave them in place.
            this.button.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputWatcher1);
            this.clearButton.setOnClickListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInputField, null, null, null, inputWatcher2);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            // This echoes a value that may have just come from inputWatcher1; the adapter's
            // setText skips the update when the text is unchanged, so typing does not feed back
            // into itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.container.setVisibility(BindingAdapters.visibility(viewModelVisibleGet));
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.firstInputLayout.setError(viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // The first layout's error display follows busy while its hint follows the opposite,
            // so exactly one of the two is on.
            this.firstInputLayout.setErrorEnabled(viewModelBusyGet);
            this.firstInputLayout.setHintEnabled(viewModelBusyNegation);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            this.secondInputLayout.setError(viewModelErrorCodeGet);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            // Same pairing for the second layout, driven by done.
            this.secondInputLayout.setErrorEnabled(viewModelDoneGet);
            this.secondInputLayout.setHintEnabled(viewModelDoneNegation);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInputField, viewModelPasswordGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // Source 1 is the clear button (mCallback27) and calls goBack; source 2 is the submit
        // button (mCallback28) and calls submitRemoval. With no fragment set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                RemoveILKFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                RemoveILKFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.submitRemoval();
                }
                break;
            }
        }
    }
    private RemoveIlkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 reserves observable slots 0–9, the ones used by updateRegistration and onFieldChange;
        // the casts below fix which view sits at each bindings index.
        super(bindingComponent, root, 10
            , (Button) bindings[6]
            , (View) bindings[9]
            , (FixedTextInputEditText) bindings[3]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[10]
            , (FixedTextInputEditText) bindings[5]
            , (TextView) bindings[8]
            );
        this.button.setTag(null);
        this.inputField.setTag(null);
        this.container.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // clearButton, firstInputLayout and secondInputLayout are held only in this class; the
        // other views are fields of the base binding, filled through super.
        this.clearButton = (ImageButton) bindings[1];
        this.clearButton.setTag(null);
        this.firstInputLayout = (TextInputLayout) bindings[2];
        this.firstInputLayout.setTag(null);
        this.secondInputLayout = (TextInputLayout) bindings[4];
        this.secondInputLayout.setTag(null);
        this.secondInputField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickListener(this, 1);
        mCallback28 = new ClickListener(this, 2);
        // Sets 0x1000, so the first pass installs the listeners and watchers and reads every
        // view-model value.
        invalidateAll();
    }

}
