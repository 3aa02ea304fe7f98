/*
 * Binds a phone-entry form to a DeviceFormViewModel in both directions and routes two taps to a
 * ConnectDeviceFragment. The view model sits in observable slot 0, so its property changes reach
 * onFieldChange, which sets one bit per property; the setters set bits too. executeBindings clears
 * the bits and refreshes only the views they cover. Edits to the phone field go back through
 * textListener into setPhone. A tap on the image view calls requestSmsPermission and a tap on the
 * submit button calls onConnectionFailed, each reading the fragment at tap time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class IncludeConnectDeviceFromBarcode3BindingImpl extends IncludeConnectDeviceFromBarcode3Binding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The notice view has an id but no binding tag, so it fills slot 5 and becomes the base
        // class's titleText.
        sViewsWithIds.put(R.id.notice, 5);
    }
    // views
    private final ImageView imageView;
    // listeners
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;
    /**
     * Attached to the phone field when bit 0x20 is set; each text change reads the current text
     * and, only when a view model is set, passes it to setPhone.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel
            DeviceFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPhone(callbackArg_0);
            }
        }
    };
    private long dirtyFlags = -1;
    public IncludeConnectDeviceFromBarcode3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeConnectDeviceFromBarcode3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the view model;
        // slot 3, the image view, is kept only in this class.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[5]
            , (FixedTextInputEditText) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.submitButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.phoneEdit.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask below, so setting it alone makes the next pass reread all
            // values and reattach both click listeners and the text watcher.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(DeviceFormViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so phone error, phone and
        // canSubmit are all reread. Each other listed id marks just its own property. Unlisted ids
        // return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(ConnectDeviceFragment Fragment) {
        // Bit 0x2 appears in no mask in executeBindings, so a new fragment updates no view; the
        // click handlers read mFragment only when tapped.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceFormViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so later changes on the old one
        // no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 127 :
                setFragment((ConnectDeviceFragment) variable);
                return true;
            case 241 :
                setViewModel((DeviceFormViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int variant, View view) {
        // fragment
        ConnectDeviceFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With a null fragment, either tap does nothing.
        switch(variant) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.requestSmsPermission();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onConnectionFailed();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.phone
        java.lang.String viewModelPhone = null;
        // viewModel.phoneError
        java.lang.String viewModelPhoneError = null;
        // viewModel
        DeviceFormViewModel viewModel = mViewModel;
        // viewModel.canSubmit()
        boolean viewModelCanSubmit = false;

        // Mask 0x3d covers every bit except the fragment bit 0x2, so a fragment-only change skips
        // all reads.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Example: the view model reports field 156, which sets 0x8. 0x8 & 0x25 and 0x8 &
                // 0x31 are 0, but 0x8 & 0x29 is 0x8, so only the phone is reread and written to
                // the edit text.
                if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {

                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.getPhoneError();
                }
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {

                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {

                        // read viewModel.canSubmit()
                        viewModelCanSubmit = viewModel.canSubmit();
                }
        }
        // With no view model canSubmit stays false, so the button is disabled; in the same way the
        // error and the text below are set to null.
        if ((dirtyFlags & 0x31L) != 0) {

            submitButton.setEnabled(viewModelCanSubmit);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitButton.setOnClickListener(clickListener2);
            this.imageView.setOnClickListener(clickListener1);
            // Only the inverse listener is given; the before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.phoneLayout.setError(viewModelPhoneError);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhone);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.phoneError
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.canSubmit()
        flag 5 (0x20L): null
    flag mapping end*/
}
