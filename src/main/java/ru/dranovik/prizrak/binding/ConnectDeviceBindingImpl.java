/*
 * Binds the connect-device form to a DeviceFormViewModel in both directions and routes three
 * clicks to a ConnectDeviceFragment. Changes come in as bits of mDirtyFlags: setters and view
 * model property notices set bits, requestRebind schedules executeBindings, and executeBindings
 * rereads only the properties whose bits are set and writes them into the views. Edits go back
 * through three InverseBindingListener objects that copy text or checked state into view model
 * setters. Clicks on the two icons and the connect button reach onItemClicked by number and are
 * forwarded to the fragment, which is read at click time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class ConnectDeviceBindingImpl extends ConnectDeviceBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views located by id for mapBindings: R.id.notice fills slot 9, which the private constructor
     * casts to the TextView passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notice, 9);
    }

    private final AppCompatCheckBox checkBox;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    /**
     * All three are wired in executeBindings under bit 0x100: first to leftIcon, second to
     * rightIcon, third to connectButton.
     */
    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener firstClickListener;
    /**
     * Copies deviceIdInput's current text into viewModel.setSerial after each edit; while no view
     * model is set, the edit reaches no model.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(deviceIdInput);
            DeviceFormViewModel _viewModel = viewModel;
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (_viewModel != null);
            if (viewmodelJavaLangObjectNull) {
                _viewModel.setSerial(textString);
            }
        }
    };
    /**
     * Copies checkBox's checked state into setNotificationsEnabled; ignored while viewModel is
     * null.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedBool = checkBox.isChecked();
            DeviceFormViewModel _viewModel = viewModel;
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (_viewModel != null);
            if (viewmodelJavaLangObjectNull) {
                _viewModel.setNotificationsEnabled(checkedBool);
            }
        }
    };
    /**
     * Copies serialInput's text into viewModel.setPhone, so serialInput carries the phone value;
     * ignored while viewModel is null.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(serialInput);
            DeviceFormViewModel _viewModel = viewModel;
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (_viewModel != null);
            if (viewmodelJavaLangObjectNull) {
                _viewModel.setPhone(textString);
            }
        }
    };
    /**
     * Pending work as bits: 0x1 view model replaced or all its properties changed, 0x2 fragment
     * replaced, 0x4 to 0x80 one view model property each, 0x100 full rebind with listener wiring.
     * It starts as -1, but the constructor's invalidateAll overwrites it with 0x100. All access
     * holds the lock on this, so concurrent setters and notices don't lose bits.
     */
    private long mDirtyFlags = -1L;

    public ConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 10-slot array, slots 0 to 9, one per bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private ConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, slot 0 being the view model registered in
        // setViewModel; the superclass takes its views by slot index.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (FixedTextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[9]
                , (FixedTextInputEditText) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.connectButton.setTag(null);
        this.deviceIdInput.setTag(null);
        this.deviceIdLayout.setTag(null);
        this.serialLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.rightIcon.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[7];
        this.checkBox.setTag(null);
        this.serialInput.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The number given to each ClickListener matches a case in onItemClicked: 1 SMS
        // permission, 2 tooltip, 3 code input.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        // Comes last because it schedules the first executeBindings, which uses the views and
        // listeners set above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 0x2, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone suffices, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Maps a changed view model property id to the dirty flag of the bindings that read it.
    private boolean onViewModelChanged(DeviceFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other ids set no bit and return false, so the change schedules no rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered by updateRegistration in setViewModel; no
        // other local field exists here.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DeviceFormViewModel) object
                        , fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 127 is the fragment and 241 the view model; any other id returns false, and a
        // value of the wrong type throws ClassCastException from the cast.
        if (127 == variableId) {
            setFragment((ConnectDeviceFragment) variable);
        } else if (241 == variableId) {
            setViewModel((DeviceFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ConnectDeviceFragment Fragment) {
        // Bit 0x2 is in no mask of executeBindings: onItemClicked reads this.fragment at click
        // time, so a new fragment needs no view update.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceFormViewModel ViewModel) {
        // Registers the new view model under local field 0 first, so its property notices reach
        // onFieldChange; bit 0x1 then rereads every property.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Each case copies the fragment to a local and calls it only if non-null, so clicks before
        // setFragment do nothing; case 2 passes the clicked view to showTooltip.
        switch (sourceId) {
            case 1: {
                ConnectDeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.requestSmsPermission();
                }
                break;
            }
            case 2: {
                ConnectDeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showTooltip(view);
                }
                break;
            }
            case 3: {
                ConnectDeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showCodeInput();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerial = null;
        java.lang.String viewModelConfirmError = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelPhoneError = null;
        boolean viewModelIsReady = false;
        boolean viewModelNotificationsEnabled = false;
        DeviceFormViewModel viewModel = this.viewModel;

        // 0x1fd is every bit except 0x2, so a fragment change alone skips all reads.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if (((dirtyFlags & 0x141L) != 0)) {
                // With a null view model the defaults stay: texts and errors null, isReady and
                // notificationsEnabled false, which disables connectButton and unchecks checkBox.
                if (viewModel != null) {
                    // read viewModel.notificationsEnabled
                    viewModelNotificationsEnabled = viewModel.isNotificationsEnabled();
                }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.serial
                    viewModelSerial = viewModel.getSerial();
                }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isReady
                    viewModelIsReady = viewModel.isReady();
                }
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getPhoneError();
                }
            }
            if (((dirtyFlags & 0x109L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
            }
            if (((dirtyFlags & 0x111L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.confirmError
                    viewModelConfirmError = viewModel.getConfirmError();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.connectButton.setEnabled(viewModelIsReady);
        }
        // Listener wiring needs no view model data, so it runs only under 0x100 and not on
        // property changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.connectButton.setOnClickListener(this.thirdClickListener);
            TextViewBindingAdapter.setTextWatcher(this.deviceIdInput, null, null, null, textListener);
            this.leftIcon.setOnClickListener(this.firstClickListener);
            this.rightIcon.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
            TextViewBindingAdapter.setTextWatcher(this.serialInput, null, null, null, secondTextListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing a value textListener just stored does not loop.
            TextViewBindingAdapter.setText(this.deviceIdInput, viewModelSerial);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.deviceIdLayout.setError(viewModelConfirmError);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.serialLayout.setError(viewModelPhoneError);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // setChecked changes the box only when the state differs, which keeps checkedListener
            // from looping.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelNotificationsEnabled);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.serialInput, viewModelPhone);
        }
    }

}
