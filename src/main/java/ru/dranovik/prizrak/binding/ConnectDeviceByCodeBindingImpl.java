/*
 * Binds the connect-by-code screen layout to a fragment and a DeviceFormViewModel, and forwards
 * both to two included child bindings. Setters and observed-field callbacks only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * applies only the view updates whose masks they hit. The root image button gets a ClickListener
 * whose callback calls finishRegistration on the current fragment, and the overlay's visibility
 * follows the view model's isSimEnabled value. Child bindings are invalidated and executed from
 * this binding, so they refresh in step with it.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

public class ConnectDeviceByCodeBindingImpl extends ConnectDeviceByCodeBinding implements ClickListener.ClickCallback {
    
    // Include layouts
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    // Views with Ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Seven objects are mapped in all; index 0, the root container, holds two included layouts
        // whose bindings go into slots 3 and 4 of the mapped array.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"include_connect_device_code_1", "include_connect_device_2"},
                new int[]{3, 4},
                new int[]{R.layout.include_connect_device_code_1,
                        R.layout.include_connect_device_2});
        // These views have ids but no expressions; title and devider go into slots 5 and 6, which
        // the constructor passes on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.devider, 6);
        
    }
    
    // Field Dirty Flags
    private long mDirtyFlags = -1L;
    
    /**
     * Slot 2 of the mapped array; its visibility is the only view state this class sets from the
     * view model.
     */
    @NonNull
    private final FrameLayout overlay;
    
    @NonNull
    private final ImageButton button;
    
    @NonNull
    private final FrameLayout container;
    
    /**
     * Created once with id 1 and attached to the button only on a full invalidation (bit 0x20).
     */
    @Nullable
    private final View.OnClickListener listener;
    
    /**
     * Instantiates a new Connect device binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ConnectDeviceByCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a seven-element array indexed by the
        // slot numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private ConnectDeviceByCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 3 tells the base class to reserve three observable field slots, matching cases 0, 1
        // and 2 in onFieldChange.
        super(bindingComponent, root, 3,
                (View) objs[6],
                (IncludeConnectDeviceCode1Binding) objs[3],
                (AddDeviceBinding) objs[4],
                (TextView) objs[5]);
    
        this.container = (FrameLayout) objs[0];
        this.container.setTag(null);
        
        this.button = (ImageButton) objs[1];
        this.button.setTag(null);
        
        this.overlay = (FrameLayout) objs[2];
        this.overlay.setTag(null);
        // Registering the includes as contained bindings lets the base class treat them as
        // children of this one.
        this.setContainedBinding(uidInput);
        this.setContainedBinding(actionButton);
        
        this.setRootTag(root);
        // listeners
        this.listener = new ClickListener(this, 1);
        // Sets every dirty path so the first pass binds the click listener and the overlay, and
        // hands values to both includes.
        invalidateAll();
    }
    
    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so callers wait for the whole tree.
        return uidInput.hasPendingBindings()
                || actionButton.hasPendingBindings();
    }
    
    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone satisfies all three masks used in
            // executeBindings (0x34, 0x28, 0x24) and any earlier partial bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        uidInput.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot to its handler; an unknown slot returns false, so the base class
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeCode((IncludeConnectDeviceCode1Binding) object, fieldId);
            case 1:
                return onChangeIncludeDevice((AddDeviceBinding) object, fieldId);
            case 2:
                return onChangeViewModelState((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Set variable boolean.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return the boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (127 == variableId) {
            this.setFragment((ConnectDeviceByCodeFragment) variable);
        } else if (241 == variableId) {
            this.setViewModel((DeviceFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Sets fragment.
     *
     * @param value the value
     */
    @Override
    public void setFragment(@Nullable ConnectDeviceByCodeFragment value) {
        this.fragment = value;
        synchronized (this) {
            // Bit 0x8 is only in mask 0x28, so a new fragment is pushed to both includes but does
            // not touch the overlay or the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    
    /**
     * Sets view model.
     *
     * @param value the value
     */
    @Override
    public void setViewModel(@Nullable DeviceFormViewModel value) {
        // Registering in slot 2 first makes later changes on the view model arrive through
        // onFieldChange case 2, and it replaces any earlier registration in that slot.
        updateRegistration(2, value);
        this.viewModel = value;
        // Bit 0x4 is in both 0x34 and 0x24, so a new view model recomputes the overlay and is
        // handed to both includes.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClicked(int flag, View view) {
        // fragment.finishRegistration
    
        final ConnectDeviceByCodeFragment fragment = this.fragment;
        //(fragment) != null
        final boolean fragmentNonNull = fragment != null;
        // The click is ignored when no fragment has been set; the flag argument is not checked
        // because only one listener id is in use.
        if (fragmentNonNull) {
            fragment.finishRegistration();
        }
    }
    
    private boolean onChangeIncludeCode(IncludeConnectDeviceCode1Binding localIncludeCode, int fieldId) {
        // Field id 0 is the data binding id for all properties; the bit 0x1 it sets appears in no
        // mask in executeBindings, so its only effect is the rebind, which still runs
        // executeBindingsOn for the includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeIncludeDevice(AddDeviceBinding localIncludeDevice, int fieldId) {
        // Same pattern for the second include, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelState(DeviceFormViewModel viewModelState, int fieldId) {
        // A whole-object change on the view model reuses bit 0x4, the same bit that setViewModel
        // sets.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // being updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectDeviceByCodeFragment fragment = this.fragment;
        DeviceFormViewModel viewModelState = this.viewModel;
        // Stays false when the view model is null, so the overlay visibility is then computed from
        // false.
        boolean viewModelStateIsSimEnabled = false;

        // batch bindable calculations
        if ((dirtyFlags & 0x34L) != 0 && viewModelState != null) {
            // read viewModelState.isSimEnabled
            viewModelStateIsSimEnabled = viewModelState.isSimEnabled();
        }
        
        // (dirtyFlags & 0x28L) != 0
        final boolean fragmentAny = (dirtyFlags & 0x28L) != 0;
        
        // (dirtyFlags & 0x34L) != 0
        final boolean stateNonNull = (dirtyFlags & 0x34L) != 0;
        
        // (dirtyFlags & 0x20L) != 0
        final boolean clickDirty = (dirtyFlags & 0x20L) != 0;
    
        // Worked case: after setViewModel alone the flags are 0x4; 0x4 & 0x20 is 0, so the
        // listener is not attached again, while 0x34 and 0x24 both match.
        if (clickDirty) {
            this.button.setOnClickListener(this.listener);
        }
    
        if (stateNonNull) {
            this.overlay.setVisibility(BindingAdapters.visibility(viewModelStateIsSimEnabled));
        }
    
        // With only 0x8 from setFragment, 0x28 matches here but 0x34 and 0x24 do not.
        if (fragmentAny) {
            uidInput.setFragment(fragment);
            actionButton.setFragment(fragment);
        }
        
        // (dirtyFlags & 0x24L) != 0
        final boolean stateAny = (dirtyFlags & 0x24L) != 0;
    
        // The includes' own pending bindings run right after this, inside the same pass, so they
        // see the values set here.
        if (stateAny) {
            uidInput.setViewModel(viewModelState);
            actionButton.setViewModel(viewModelState);
        }
    
        // executeBindingsOn(includeCode)
        executeBindingsOn(uidInput);
        
        // executeBindingsOn(includeDevice)
        executeBindingsOn(actionButton);
    }
    
}
