/*
 * Two-way binds a device form. A DeviceFormViewModel drives the color selector, shadow color, name
 * field, name error, logo image and save button state. Edits to the color selector and name field
 * flow back through two InverseBindingListener callbacks. The view model is observed in local
 * field slot 0, so its property-change notifications arrive in onChangeViewModel, which maps each
 * field id to a dirty bit; executeBindings then snapshots the bits, rereads only the properties
 * whose mask matches and applies them. Clicks on the root frame and the save button both reach
 * onItemClicked, which forwards them to the DeviceConnectionCallbacks fragment.
 */
package ru.dranovik.prizrak.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceConnectionCallbacks;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

public class DeviceColorSettingsBindingImpl extends AddDeviceBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 8 is registered by id rather than by binding tag. It is passed to the base class
        // as the TextView and gets no binding expressions here.
        sViewsWithIds.put(ru.dranovik.black.R.id.notice, 8);
    }
    // views
    private final FrameLayout rootFrame;
    private final ImageView logoView;
    private final android.view.View.OnClickListener saveClickListener;
    private final android.view.View.OnClickListener frameClickListener;
    /**
     * Runs when the selector reports a new color; with no view model set, the change is dropped.
     */
    private InverseBindingListener deviceColorCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the selected color back to the view model
            String deviceColor = colorSelector.getDeviceColor();
            DeviceFormViewModel viewModel = DeviceColorSettingsBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPlate(deviceColor);
            }
        }
    };
    /**
     * Runs on each text change of nameInput; the string goes to setName unless the view model is
     * null.
     */
    private InverseBindingListener colorNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the entered name back to the view model
            String name = TextViewBindingAdapter.getTextString(nameInput);
            DeviceFormViewModel viewModel = DeviceColorSettingsBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(name);
            }
        }
    };
    // dirty flag bits; -1 marks every binding as dirty
    private long mDirtyFlags = -1L;

    public DeviceColorSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: indexes 0 to 7 are tagged views and index 8 is the id-mapped notice view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private  DeviceColorSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, the one filled by updateRegistration(0, ...) in
        // setViewModel. The argument order follows the base constructor, not the array index
        // order.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (DeviceColorSelectorView) bindings[4]
            , (FixedTextInputEditText) bindings[6]
            , (ShadowLayout) bindings[2]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            );
        this.saveButton.setTag(null);
        this.colorSelector.setTag(null);
        this.nameInput.setTag(null);
        this.shadowContainer.setTag(null);
        this.nameLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[3];
        this.logoView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        frameClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit. Every mask in executeBindings includes it, and only it
            // attaches the listeners and the text watcher.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id falls through to false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceFormViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the view model (0x1). That bit is in every data
        // mask, so every property is reread.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 127 and 241 route to the two setters; any other id returns false.
        if (127 == variableId) {
            setFragment((DeviceConnectionCallbacks) variable);
        }
        else if (241 == variableId) {
            setViewModel((DeviceFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(DeviceConnectionCallbacks Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in no mask. The fragment is read only at click time, so setting it
            // triggers a rebind that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DeviceFormViewModel ViewModel) {
        // Called before the field is assigned, so the observer moves from the previous view model
        // to this one. Afterwards, this model's notifications reach onFieldChange through slot 0.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a notification that arrives mid-bind sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        Uri viewModelPhotoUri = null;
        String viewModelPlate = null;
        String viewModelNameError = null;
        String viewModelName = null;
        boolean viewModelCanSubmit = false;
    DeviceFormViewModel viewModel = this.viewModel;

        // Worked case: a notification with fieldId 139 leaves dirtyFlags at 0x10. Only 0x91
        // (0x80|0x10|0x1) matches, so only nameError is read and only setError runs. With a null
        // view model, the defaults null and false are bound, and the save button ends up disabled.
        if ((dirtyFlags & 0x89L) != 0) {

                // read viewModel.photoUri
                if (viewModel != null) {
                    viewModelPhotoUri = viewModel.getPhotoUri();
                }
    }
        if ((dirtyFlags & 0x85L) != 0) {

                // read viewModel.plate
                if (viewModel != null) {
                    viewModelPlate = viewModel.getPlate();
                }
    }
        if ((dirtyFlags & 0x91L) != 0) {

                // read viewModel.nameError
                if (viewModel != null) {
                    viewModelNameError = viewModel.getNameError();
                }
    }
        if ((dirtyFlags & 0xa1L) != 0) {

                // read viewModel.name
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
    }
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.canSubmit
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.canSubmit();
                }
    }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.saveButton.setEnabled(viewModelCanSubmit);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // These attach only on a full pass, so they are installed once rather than on every
            // data change.
            this.saveButton.setOnClickListener(saveClickListener);
            ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorBinder.bindColorListener(this.colorSelector, null, deviceColorCallback);
            // Only the inverse-listener argument is set; the three TextWatcher callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, colorNameCallback);
            this.rootFrame.setOnClickListener(frameClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The plate string drives both the selector and the shadow tint, so the two change
            // together.
            this.colorSelector.setDeviceColor(viewModelPlate);
            ShadowLayout.setShadowColor(this.shadowContainer, viewModelPlate);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // value written back by colorNameCallback does not reset the field.
            TextViewBindingAdapter.setText(this.nameInput, viewModelName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.nameLayout.setError(viewModelNameError);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            ru.dranovik.prizrak.screens.common.util.BindingAdapters.loadImageUri(this.logoView, viewModelPhotoUri);
        }
    }
    @Override
    public final void onItemClicked(int position, View view) {
                DeviceConnectionCallbacks fragment = this.fragment;
        // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // Computed once before branching. Position 1 (root frame) calls
                // onConnectionSucceeded and position 2 (save button) calls onConnectionFailed. Any
                // other position, or a null fragment, does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
        if (position == 1) {


            if (fragmentJavaLangObjectNull) {



                fragment.onConnectionSucceeded();
            }
        }
        else if (position == 2) {


            if (fragmentJavaLangObjectNull) {



                fragment.onConnectionFailed();
            }
        }
    }
}
