/*
 * Binds a device edit screen's views to a DeviceEditViewModel and a DeviceDetailFragment,
 * following the AndroidX data binding pattern. The view model and its observable fields report
 * changes by setting bits in mDirtyFlags. requestRebind then leads to executeBindings, which reads
 * fresh values and rewrites only the views whose masks match the set bits. Three inverse listeners
 * push edits from the color selector, name input and phone input back into view model setters. Six
 * click listeners share one callback, onItemClicked, which forwards each click by id to a fragment
 * method. Until the fragment and view model are supplied, reads fall back to null, false or 0, and
 * clicks do nothing.
 */
package ru.dranovik.prizrak.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.views.PhoneEditTextBinder;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorBinder;

/**
 * Also acts as the ClickCallback for its own listeners, so every click on a bound view comes back
 * to onItemClicked with the id the listener was built with.
 */
public class DeviceDetailFragmentBinding extends DeviceDetailBinding  implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression; mapBindings stores each one at the array
     * index given here (15, 16 and 17), and the constructor passes those entries to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.devider, 16);
        sViewsWithIds.put(ru.dranovik.black.R.id.notice, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    @NonNull
    private final android.widget.FrameLayout deviceImageContainer;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView deviceImage;
    /**
     * Each of these listeners carries a fixed id; the id, not the field name, decides which
     * fragment method runs in onItemClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener colorListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the color selector reports a change: it reads the selector's current value and
        // passes it to viewModel.setPlate. The view model is copied into a local first, so the
        // null check and the call see the same reference; with no view model the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceColor
            //         is viewModel.setDeviceColor((String) callbackArg_0)
            java.lang.String callbackArg_0 = colorSelector.getDeviceColor();
            // localize variables for thread safety
            // viewModel
            ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel viewModel = DeviceDetailFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // executeBindings writes getPlate back into the selector, so this setter and
                // getPlate form the round trip for the selector's value.
                viewModel.setPlate(callbackArg_0);
            }
        }
    };
    /**
     * Watches nameInput text and passes it, as a String, to viewModel.setName; nothing happens
     * when no view model is set.
     */
    private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel viewModel = DeviceDetailFragmentBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Reads phoneInput.getPhone and passes it to viewModel.setPhone; the null check on the local
     * copy drops the edit when no view model is set.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((String) callbackArg_0)
            java.lang.String callbackArg_0 = phoneInput.getPhone();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel viewModel = DeviceDetailFragmentBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(callbackArg_0);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array, indexes 0 to 17, by the
     * layout's binding tags and by sViewsWithIds; the private constructor then picks views out by
     * index.
     */
    public DeviceDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DeviceDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView) bindings[5]
            , (android.view.View) bindings[16]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[7]
            , (ru.dranovik.prizrak.views.PhoneEditText) bindings[9]
            , (ru.dranovik.prizrak.views.ShadowLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find each view, after the view is held in a
        // field.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.colorSelector.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.shadowLayout.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[10];
        this.closeIcon.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[14];
        this.progressContainer.setTag(null);
        this.deviceImageContainer = (android.widget.FrameLayout) bindings[2];
        this.deviceImageContainer.setTag(null);
        this.deviceImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.deviceImage.setTag(null);
        this.secondLabel.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        this.containerClickListener = new ClickListener(this, 2);
        // Ids 1 to 6 are matched by the switch in onItemClicked; executeBindings attaches each
        // listener to one view on the first full pass.
        this.editClickListener = new ClickListener(this, 6);
        this.saveClickListener = new ClickListener(this, 4);
        this.deleteClickListener = new ClickListener(this, 5);
        this.backClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 3);
        // Must run last, after every field is assigned, because the resulting executeBindings
        // touches all views and listeners.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including the -1L initial value before invalidateAll.
     */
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
                // Assigns rather than ORs: bit 0x2000 is part of every mask in executeBindings, so
                // it alone forces every block to run, and any older bits are redundant.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Slots 0 to 4 hold observable fields
     * read from the view model; slot 5 is the view model itself. A true return marks the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeColorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBooleanField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to one dirty bit, each tested by exactly one block. For
     * example, 52 sets 0x80, and only the 0x20a0 mask tests it, so just the color views update.
     * Unlisted ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed; bit 0x20 appears in every view model
        // mask, so all values are reread.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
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
     * Slot 0 is registered with viewModel.simVisible, and bit 0x1 feeds the 0x2021 mask that sets
     * progressContainer visibility.
     */
    private boolean onChangeFlagField(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.validated. Bit 0x800 is set as well, so the second label's
     * visibility (mask 0x2820) is recomputed when it changes.
     */
    private boolean onChangeLoadingField(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x802L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.nameInput; bit 0x4 refreshes the error text on firstInputLayout.
     */
    private boolean onChangeColorField(androidx.databinding.ObservableField<java.lang.String> Color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.serialInput; bit 0x8 refreshes the error text on secondInputLayout.
     */
    private boolean onChangePhoneField(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.dualSim; bit 0x10 recomputes the visibility of secondInputLayout and
     * closeIcon.
     */
    private boolean onChangeBooleanField(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 241 selects the view model and 127 the fragment; any other id leaves the binding
        // unchanged and returns false.
        if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel) variable);
        }
        else if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment Fragment) {
        this.mFragment = Fragment;
        // Bit 0x40 is outside the 0x3fbf mask and tested by no view block, so a new fragment
        // rewrites no view; it only changes what later clicks call.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel ViewModel) {
        // Registering slot 5 before the field is assigned means property changes from the new view
        // model reach onChangeViewModel, and the old one stops being observed.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, @NonNull View view) {
        switch(id) {
            // Id 2 is attached to deviceImageContainer and calls navigateBackToList.
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.navigateBackToList();
                }
                break;
            }
            // Id 6 is attached to titleText and calls openImagePicker.
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openImagePicker();
                }
                break;
            }
            // Id 4 is attached to secondLabel and calls askContactsPermission.
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.askContactsPermission();
                }
                break;
            }
            // Id 5 is attached to saveButton and calls saveDevice.
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.saveDevice();
                }
                break;
            }
            // Id 3 is attached to closeIcon and also calls saveDevice.
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.saveDevice();
                }
                break;
            }
            // Id 1 is attached to backButton and calls confirmRemove.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.confirmRemove();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change reported while
        // this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DeviceEditViewModel viewModel = DeviceDetailFragmentBinding.this.viewModel;
        // viewModel.phoneError.get()
        java.lang.String viewModelPhoneErrorGet = null;
        // !(viewModel.phoneHidden.get())
        boolean viewModelPhoneHiddenGetNot = false;
        // viewModel.getPhone()
        java.lang.String viewModelPhone = null;
        // viewModel.getSecondLabelVisibility()
        int viewModelSecondLabelVisibility = 0;
        // viewModel.getName()
        java.lang.String viewModelName = null;
        // viewModel.getPhotoUri()
        Uri viewModelPhotoUri = null;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // viewModel.nameError.get()
        java.lang.String viewModelNameErrorGet = null;
        // viewModel.isSaveEnabled()
        boolean viewModelSaveEnabled = false;
        // viewModel.getDeviceColor()
        java.lang.String viewModelDeviceColor = null;

        // 0x3fbf covers every bit except 0x40, so a pass started only by setFragment skips all
        // reads.
        if ((dirtyFlags & 0x3fbfL) != 0) {
            if ((dirtyFlags & 0x2021L) != 0) {
                // viewModel.loading
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.simVisible;
                }
                // Re-registering on each pass makes slot 0 follow whichever field the current view
                // model holds; with no view model null is registered and the progress value stays
                // false.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // Example: when validated changes, onChangeLoadingField sets 0x802; 0x802 & 0x2820 is
            // 0x800, so this reads validated, and 0x802 & 0x2022 is 0x2, so the slot is registered
            // again. With no view model the value stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x2820L) != 0 && viewModel != null) {
                viewModelSecondLabelVisibility = BindingAdapters.toVisibility(viewModel.validated.get());
            }
            // The value is read by the block above; this slot only keeps validated observed.
            if ((dirtyFlags & 0x2022L) != 0) {
                // only observed so that the second label visibility is recomputed
                updateRegistration(1, viewModel != null ? viewModel.validated : null);
            }
            // The error text is read from viewModel.nameInput and ends up on firstInputLayout; a
            // null field leaves it null.
            if ((dirtyFlags & 0x2024L) != 0) {
                // viewModel.nameError
                androidx.databinding.ObservableField<java.lang.String> viewModelNameError = null;
                if (viewModel != null) {
                    viewModelNameError = viewModel.nameInput;
                }
                updateRegistration(2, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorGet = viewModelNameError.get();
                }
            }
            // Bit 0x1000, set by property id 240, is the only view model bit besides 0x20 that
            // refreshes the save button's enabled state.
            if ((dirtyFlags & 0x3020L) != 0 && viewModel != null) {
                viewModelSaveEnabled = viewModel.isValid();
            }
            if ((dirtyFlags & 0x2220L) != 0 && viewModel != null) {
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0x2120L) != 0 && viewModel != null) {
                viewModelPhotoUri = viewModel.getPhotoUri();
            }
            // getPlate drives three views below: the selector, the shadow color and the image
            // border.
            if ((dirtyFlags & 0x20a0L) != 0 && viewModel != null) {
                viewModelDeviceColor = viewModel.getPlate();
            }
            if ((dirtyFlags & 0x2028L) != 0) {
                // viewModel.phoneError
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneError = null;
                if (viewModel != null) {
                    viewModelPhoneError = viewModel.serialInput;
                }
                updateRegistration(3, viewModelPhoneError);
                if (viewModelPhoneError != null) {
                    viewModelPhoneErrorGet = viewModelPhoneError.get();
                }
            }
            // A missing view model or field reads as false, so the negated value is true and feeds
            // toVisibility for two views.
            if ((dirtyFlags & 0x2030L) != 0) {
                // viewModel.phoneHidden
                androidx.databinding.ObservableBoolean viewModelPhoneHidden = null;
                if (viewModel != null) {
                    viewModelPhoneHidden = viewModel.dualSim;
                }
                updateRegistration(4, viewModelPhoneHidden);
                viewModelPhoneHiddenGetNot = !(viewModelPhoneHidden != null ? viewModelPhoneHidden.get() : false);
            }
            if ((dirtyFlags & 0x2420L) != 0 && viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
        }
        // isValid defaults to false, so saveButton is disabled while no view model is set.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.saveButton.setEnabled(viewModelSaveEnabled);
        }
        // Listeners are attached only on a full invalidation, since they never change after
        // construction.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.saveButton.setOnClickListener(deleteClickListener);
            this.titleText.setOnClickListener(editClickListener);
            // null is passed as the previous listener, as nothing was attached before this first
            // pass.
            DeviceColorSelectorBinder.bindColorListener(this.colorSelector, null, colorListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, phoneTextListener);
            PhoneEditTextBinder.bindPhoneChangedListener(this.phoneInput, null, phoneListener);
            this.backButton.setOnClickListener(backClickListener);
            this.closeIcon.setOnClickListener(closeClickListener);
            this.deviceImageContainer.setOnClickListener(containerClickListener);
            this.secondLabel.setOnClickListener(saveClickListener);
        }
        // Runs when the view model is replaced, when property 52 changes, or on full invalidation.
        if ((dirtyFlags & 0x20a0L) != 0) {
            this.colorSelector.setDeviceColor(viewModelDeviceColor);
            ShadowLayout.setShadowColor(this.shadowLayout, viewModelDeviceColor);
            BindingAdapters.setBorderColorByName(this.deviceImage, viewModelDeviceColor);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelName);
        }
        // Writing the phone back may fire phoneListener, which passes the same value to setPhone.
        if ((dirtyFlags & 0x2420L) != 0) {
            this.phoneInput.setPhone(viewModelPhone);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            this.firstInputLayout.setError(viewModelNameErrorGet);
        }
        // Both views share one visibility value derived from the negated dualSim flag.
        if ((dirtyFlags & 0x2030L) != 0) {
            this.secondInputLayout.setVisibility(BindingAdapters.toVisibility(viewModelPhoneHiddenGetNot));
            this.closeIcon.setVisibility(BindingAdapters.toVisibility(viewModelPhoneHiddenGetNot));
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            this.secondInputLayout.setError(viewModelPhoneErrorGet);
        }
        // Shows or hides the progress container from simVisible, which slot 0 observes.
        if ((dirtyFlags & 0x2021L) != 0) {
            this.progressContainer.setVisibility(BindingAdapters.toVisibility(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            BindingAdapters.setImageUri(this.deviceImage, viewModelPhotoUri);
        }
        // The visibility computed from validated is applied here; bits 0x2 alone do not reach this
        // block, which is why onChangeLoadingField also sets 0x800.
        if ((dirtyFlags & 0x2820L) != 0) {
            this.secondLabel.setVisibility(viewModelSecondLabelVisibility);
        }
    }
}
