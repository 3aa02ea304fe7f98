/*
 * Binds the connect-by-code layout to a DeviceFormViewModel and a ConnectDeviceByCodeFragment. A
 * change on the view model sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and refreshes only the views whose mask matches: the code field's text
 * from the pin, the input layout's error from the note, and the submit button's enabled state from
 * hasPin. Text typed into the code field flows back through mInputTextWatcher to setPin. Submit
 * clicks reach onItemClicked, which asks the fragment to show progress.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class IncludeConnectDeviceCode1BindingImpl extends IncludeConnectDeviceCode1Binding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the notice view is located by its ID, at index 4 of the bindings array, out of the
        // 5 slots requested from mapBindings.
        sViewsWithIds.put(R.id.notice, 4);
    }
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, 0x2 the fragment was set,
     * 0x4 field id 168, 0x8 field id 167, 0x10 field id 169, and 0x20 the full first pass.
     * Starting at -1, with all bits set, keeps hasPendingBindings true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public IncludeConnectDeviceCode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeConnectDeviceCode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[4]
                , (FixedTextInputEditText) bindings[2]
                , (LinearLayout) bindings[0]
                );
        // Clears the tags that mapBindings used to find these views. The root instead gets this
        // binding as its tag through setRootTag.
        this.submitButton.setTag(null);
        this.codeInputLayout.setTag(null);
        this.codeInput.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Created with this binding as its ClickCallback. It is attached to the submit button only
        // in the 0x20 pass of executeBindings.
        mCallback = new ClickListener(this, 1);
        // Replaces the all-ones start value with 0x20. That bit is in every mask, so the first
        // executeBindings runs every block, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        ConnectDeviceByCodeFragment fragment = this.fragment;

        if ((fragment != null) != false) {
                    fragment.showProgress();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any bits already set. 0x20 is part of every refresh
                // mask, so it already covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel, int fieldId) {
        // Field id 0 is data binding's id for a change to the whole object, so it gets the same
        // bit as replacing the view model. Returning true makes ViewDataBinding schedule a rebind;
        // an id not listed here returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id this layout does not declare returns false so the caller can tell. A value of the
        // wrong type fails the cast with ClassCastException.
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ConnectDeviceByCodeFragment Fragment) {
        // The fragment is not observed, and onItemClicked reads this field at click time. A new
        // fragment therefore takes effect on the next click without waiting for a binding pass.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel ViewModel) {
        // Registering before the assignment moves slot 0's listener from the old view model to the
        // new one, or removes it for null. Changes on a replaced view model then stop marking this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteText = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelPin = null;

        ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel = this.viewModel;

        // 0x3d is the union of the three read masks. Example: field id 168 sets 0x4. 0x4 & 0x25 is
        // nonzero, so only the note is re-read, while 0x4 & 0x29 and 0x4 & 0x31 are zero, leaving
        // the pin and enabled state untouched.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (((dirtyFlags & 0x29L) != 0)) {
                    // With a null view model every local keeps its default, so the field gets null
                    // text, the layout gets a null error and the button is disabled.
                    if ((viewModel != null) != false) {
                                    viewModelPin = viewModel.getPin();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                                    viewModelEnabled = viewModel.hasPin();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                                    viewModelNoteText = viewModel.getNote();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                    this.submitButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                    // Runs only on the 0x20 pass, so the click listener and the text watcher are
                    // attached once and kept across later passes.
                    this.submitButton.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null
                    , null
                    , null
                    , mInputTextWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.codeInputLayout.setError(viewModelNoteText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already equals
            // the value. A pin just written back by the watcher is therefore not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelPin);
        }
    }
    // Pushes the text typed into the code field back to the view model.
    private androidx.databinding.InverseBindingListener mInputTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. With no view model bound, the typed text
            // stays only in the view.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(IncludeConnectDeviceCode1BindingImpl.this.codeInput);
        ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel = IncludeConnectDeviceCode1BindingImpl.this.viewModel;

            if ((viewModel != null) != false) {
                                    viewModel.setPin(callbackArg0);
            }
        }
    };
}
