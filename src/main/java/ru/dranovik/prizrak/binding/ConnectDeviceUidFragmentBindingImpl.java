/*
 * Binds the device-UID entry layout to a DeviceFormViewModel and a ConnectDeviceUidFragment. Each
 * setter and each observed view-model change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads only the properties whose bits are set,
 * and writes them to the button's enabled state, the input text and the layout error. Typed text
 * flows back through editTextListener to setSerial. Clicks on the three clickable views reach
 * onItemClicked and are passed on to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * ClickCallback lets the ClickListener objects built in the constructor call back into
 * onItemClicked with their integer id.
 */
public class ConnectDeviceUidFragmentBindingImpl extends ConnectDeviceUidFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;
    @Nullable
    private final android.view.View.OnClickListener noticeClickListener;
    /**
     * Carries the serial in the reverse direction: on each text change it reads the input's
     * current text and passes it to setSerial. With no view model set, the text is dropped. It is
     * attached once, on the pass that handles the rebind-all bit 0x20.
     */
    private InverseBindingListener editTextListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // viewModel.serial
                    java.lang.String viewModelSerial = TextViewBindingAdapter.getTextString(uidInput);
                    // viewModel
                    DeviceFormViewModel viewModel = ConnectDeviceUidFragmentBindingImpl.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.setSerial(viewModelSerial);
                    }
                }
            };

    // dirty flags: 0x1 viewModel, 0x2 fragment, 0x4 viewModel.confirmError,
    // 0x8 viewModel.serial, 0x10 viewModel.confirmed, 0x20 rebind all
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final android.widget.TextView noticeView;
    /**
     * noticeView and closeButton are kept here rather than in the base type; they come from slots
     * 4 and 5 of the bindings array.
     */
    @NonNull
    private final android.widget.ImageView closeButton;

    static {
        sIncludes = null;
        // The view with id notice is placed at slot 6 by its id, and slot 6 is what the super
        // constructor receives as its TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice, 6);
    }

    public ConnectDeviceUidFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root and fills an array of 7 slots, 0 to 6, with
        // slot 6 taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConnectDeviceUidFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 means only one observable variable, the view model on local
        // field 0. Slot 0 is the root LinearLayout.
        super(bindingComponent, root, 1
                , (Button) bindings[3], (FixedTextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[0]);
        // Once mapBindings has filled the slots, each mapped view's tag is reset to null.
        this.button.setTag(null);
        this.uidInput.setTag(null);
        this.uidLayout.setTag(null);
        this.noticeView = (android.widget.TextView) bindings[4];
        this.noticeView.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.container.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        imageClickListener = new ClickListener(this, 3);
        buttonClickListener = new ClickListener(this, 1);
        noticeClickListener = new ClickListener(this, 2);
        // Replaces the initial -1 with only the rebind-all bit 0x20 and schedules the first pass.
        // That pass attaches the listeners and reads every view-model property.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is still set, for example after a setter has run but before
            // executeBindings has cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered by setViewModel. Returning true
        // tells the base binding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceFormViewModel formViewModel, int fieldId) {
        // fieldId 0 marks the whole object as changed and sets 0x1, which makes the next pass
        // reread all three properties. Ids 31, 30 and 32 set the single bits for confirmError,
        // serial and confirmed. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 selects the fragment and 241 the view model; a value of the wrong type throws
        // ClassCastException in the cast. Any other id returns false so the caller knows the
        // variable was not taken.
        if (127 == variableId) {
            setFragment((ConnectDeviceUidFragment) variable);
        } else if (241 == variableId) {
            setViewModel((DeviceFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ConnectDeviceUidFragment Fragment) {
        // The fragment is not registered for change observation. Its bit 0x2 is in none of
        // executeBindings' masks, so setting it changes no view. The new fragment is simply used
        // on the next click.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceFormViewModel ViewModel) {
        // Moves the observer on local field 0 from the previous view model to the new one, or
        // drops it when null is passed. After that, changes in the old object no longer reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, android.view.View view){
        // Each case reads the fragment at click time and does nothing if none is set. The view
        // passed to showTooltip is the clicked close image.
        switch(viewId) {
            case 1: {
                // fragment
                ConnectDeviceUidFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showInputStep();
                }
                break;
            }
            case 2: {
                // fragment
                ConnectDeviceUidFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showMasterNotice();
                }
                break;
            }
            case 3: {
                // fragment
                ConnectDeviceUidFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showTooltip(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change notified while the views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        DeviceFormViewModel viewModel = this.viewModel;
        // viewModel.confirmed
        boolean viewModelConfirmed = false;
        // viewModel.confirmError
        java.lang.String viewModelConfirmError = null;
        // viewModel.serial
        java.lang.String viewModelSerial = null;
        // 0x3d covers every bit except the fragment bit 0x2. When viewModel is null the locals
        // stay false and null, so the button is disabled and the text and error are cleared.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Each property mask combines its own bit with 0x1 and 0x20. For example, a serial
            // change sets 0x8: 0x8 & 0x29 is nonzero, while 0x8 & 0x31 and 0x8 & 0x25 are zero, so
            // only the serial is read and written.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmed
                    viewModelConfirmed = viewModel.isConfirmed();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmError
                    viewModelConfirmError = viewModel.getConfirmError();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serial
                    viewModelSerial = viewModel.getSerial();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.button.setEnabled(viewModelConfirmed);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listeners and the text watcher are attached only on a rebind-all pass,
            // such as the one queued by invalidateAll in the constructor.
            this.button.setOnClickListener(this.buttonClickListener);
            TextViewBindingAdapter.setTextWatcher(this.uidInput, null, null, null, editTextListener);
            this.noticeView.setOnClickListener(this.noticeClickListener);
            this.closeButton.setOnClickListener(this.imageClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // is already shown, so a serial that was just typed is not written back over itself.
            TextViewBindingAdapter.setText(this.uidInput, viewModelSerial);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null error clears the error shown by the TextInputLayout.
            this.uidLayout.setError(viewModelConfirmError);
        }
    }
}
