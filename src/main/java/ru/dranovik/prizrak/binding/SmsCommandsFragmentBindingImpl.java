/*
 * Binds a DeviceFlagsViewModel to the visibility of a screen of command buttons, and routes taps
 * on twenty views (nineteen buttons and a back image) to SmsCommandsFragment actions. The view
 * model is observed in slot 0, and each property id it reports ORs a bit into mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads the four flags whose masks
 * match and sets visibility on eight buttons. Every listener is a ClickListener carrying a
 * distinct id from 1 to 20. onItemClicked switches on that id and reads the fragment at tap time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel;
import ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragment;

/**
 * Implementing ClickCallback lets each ClickListener hand its id back to this object instead of
 * holding its own action.
 */
public class SmsCommandsFragmentBindingImpl extends SmsCommandsFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and title carry no expressions and are found by view id into slots 21 and
        // 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.title, 22);
    }
    /**
     * Bits: 0x1 is the view model set or fully changed, 0x2 the fragment, 0x4, 0x8, 0x10 and 0x20
     * one per observed flag, and 0x40 a full rebind. The all-ones start counts as pending until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backImage;
    // listeners
    private final View.OnClickListener commandButton12Listener;
    /**
     * Each listener is attached to the button of the same name in executeBindings, but the id
     * passed in the constructor picks the fragment method.
     */
    private final View.OnClickListener commandButton16Listener;
    private final View.OnClickListener commandButton3Listener;
    private final View.OnClickListener commandButton14Listener;
    private final View.OnClickListener commandButton10Listener;
    private final View.OnClickListener commandButton7Listener;
    private final View.OnClickListener commandButton5Listener;
    private final View.OnClickListener backImageListener;
    private final View.OnClickListener commandButton17Listener;
    private final View.OnClickListener commandButton19Listener;
    private final View.OnClickListener commandButton13Listener;
    private final View.OnClickListener commandButton11Listener;
    private final View.OnClickListener commandButton6Listener;
    private final View.OnClickListener commandButton2Listener;
    private final View.OnClickListener commandButton8Listener;
    private final View.OnClickListener commandButton9Listener;
    private final View.OnClickListener commandButton4Listener;
    private final View.OnClickListener commandButton18Listener;
    private final View.OnClickListener commandButton1Listener;
    private final View.OnClickListener commandButton15Listener;

    public SmsCommandsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 is the root layout, 1 the back image, 2 to 20 the nineteen command buttons,
        // 21 the toolbar and 22 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SmsCommandsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count, with only the view model registered, in slot 0. The
        // buttons passed here become the superclass's commandButton fields that the setTag calls
        // below use.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            );
        // mapBindings found each bound view by its tag, so the tag is cleared once the view is
        // held.
        this.commandButton1.setTag(null);
        this.commandButton2.setTag(null);
        this.commandButton3.setTag(null);
        this.commandButton4.setTag(null);
        this.commandButton5.setTag(null);
        this.commandButton6.setTag(null);
        this.commandButton7.setTag(null);
        this.commandButton8.setTag(null);
        this.commandButton9.setTag(null);
        this.commandButton10.setTag(null);
        this.commandButton11.setTag(null);
        this.commandButton12.setTag(null);
        this.commandButton13.setTag(null);
        this.commandButton14.setTag(null);
        this.commandButton15.setTag(null);
        this.commandButton16.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.commandButton17.setTag(null);
        this.commandButton18.setTag(null);
        this.commandButton19.setTag(null);
        setRootTag(root);
        // listeners
        commandButton12Listener = new ClickListener(this, 17);
        // The twenty ids are distinct and cover 1 to 20, so each tap lands in exactly one case of
        // onItemClicked; for example, commandButton16 carries 7 and starts the engine.
        commandButton16Listener = new ClickListener(this, 7);
        commandButton3Listener = new ClickListener(this, 15);
        commandButton14Listener = new ClickListener(this, 5);
        commandButton10Listener = new ClickListener(this, 13);
        commandButton7Listener = new ClickListener(this, 3);
        commandButton5Listener = new ClickListener(this, 11);
        // Id 1 goes to the back image, and its case calls popBack through the BaseFragment type.
        backImageListener = new ClickListener(this, 1);
        commandButton17Listener = new ClickListener(this, 9);
        commandButton19Listener = new ClickListener(this, 19);
        commandButton13Listener = new ClickListener(this, 6);
        commandButton11Listener = new ClickListener(this, 18);
        commandButton6Listener = new ClickListener(this, 4);
        commandButton2Listener = new ClickListener(this, 16);
        commandButton8Listener = new ClickListener(this, 2);
        commandButton9Listener = new ClickListener(this, 14);
        commandButton4Listener = new ClickListener(this, 12);
        commandButton18Listener = new ClickListener(this, 20);
        commandButton1Listener = new ClickListener(this, 10);
        commandButton15Listener = new ClickListener(this, 8);
        // The full invalidation makes the first pass attach all twenty listeners and compute all
        // four visibility flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading inside the lock keeps the check consistent with the setters and change
            // callbacks that OR bits under the same lock.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask in executeBindings, so this single bit forces a
                // complete pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so a change on any other slot returns false.
                return onViewModelFieldChanged((DeviceFlagsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChanged(DeviceFlagsViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and sets 0x1, which every flag mask includes, so all
        // four flags are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 127 and 241 pick the fragment or the view model. Any other id returns false, and an
        // object of the wrong type throws at the cast.
        if (127 == variableId) {
            setFragment((SmsCommandsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((DeviceFlagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SmsCommandsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new fragment only triggers a pass that
            // changes no view; taps read the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeviceFlagsViewModel ViewModel) {
        // Moves the slot 0 listener to the new model, or removes it when the model is null, before
        // storing it, so later notifications come from the current model.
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
        // Taking and zeroing the bits together means a notification during the pass sets new bits
        // and schedules another bind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags default to false, so with a null model every bound button receives
        // toVisibility(false).
        boolean viewModelCommandsHide = false;
        boolean viewModelCarAvailableToUnlock = false;
        boolean viewModelCarAvailableToLock = false;
        boolean viewModelPaymentRequest = false;
        DeviceFlagsViewModel ViewModel = viewModel;

        // Example: property 33 sets 0x4. 0x45 matches while 0x49, 0x51 and 0x61 do not, so only
        // hasDeviceAlert is called and only commandButton8 changes.
        if ((dirtyFlags & 0x45L) != 0) {
                if (ViewModel != null) {
                    viewModelCommandsHide = ViewModel.hasDeviceAlert();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (ViewModel != null) {
                    viewModelCarAvailableToUnlock = ViewModel.isDeviceLinked();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                if (ViewModel != null) {
                    viewModelCarAvailableToLock = ViewModel.isIgnitionOn();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    viewModelPaymentRequest = ViewModel.isDeviceEnabled();
                }
        }
        // Listeners are attached only on a full rebind, and the same objects are reused each time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.commandButton1.setOnClickListener(commandButton1Listener);
            this.commandButton2.setOnClickListener(commandButton2Listener);
            this.commandButton3.setOnClickListener(commandButton3Listener);
            this.commandButton4.setOnClickListener(commandButton4Listener);
            this.commandButton5.setOnClickListener(commandButton5Listener);
            this.commandButton6.setOnClickListener(commandButton6Listener);
            this.commandButton7.setOnClickListener(commandButton7Listener);
            this.commandButton8.setOnClickListener(commandButton8Listener);
            this.commandButton9.setOnClickListener(commandButton9Listener);
            this.commandButton10.setOnClickListener(commandButton10Listener);
            this.commandButton11.setOnClickListener(commandButton11Listener);
            this.commandButton12.setOnClickListener(commandButton12Listener);
            this.commandButton13.setOnClickListener(commandButton13Listener);
            this.commandButton14.setOnClickListener(commandButton14Listener);
            this.commandButton15.setOnClickListener(commandButton15Listener);
            this.commandButton16.setOnClickListener(commandButton16Listener);
            this.backImage.setOnClickListener(backImageListener);
            this.commandButton17.setOnClickListener(commandButton17Listener);
            this.commandButton18.setOnClickListener(commandButton18Listener);
            this.commandButton19.setOnClickListener(commandButton19Listener);
        }
        // commandButton6 and commandButton7 share the isIgnitionOn flag. The mask is the same one
        // that gated its read, so the value applied was computed in this pass.
        if ((dirtyFlags & 0x49L) != 0) {
            this.commandButton6.setVisibility(BindingAdapters.toVisibility(viewModelCarAvailableToLock));
            this.commandButton7.setVisibility(BindingAdapters.toVisibility(viewModelCarAvailableToLock));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.commandButton8.setVisibility(BindingAdapters.toVisibility(viewModelCommandsHide));
        }
        // commandButton9 and commandButton10 follow isDeviceEnabled together.
        if ((dirtyFlags & 0x61L) != 0) {
            this.commandButton9.setVisibility(BindingAdapters.toVisibility(viewModelPaymentRequest));
            this.commandButton10.setVisibility(BindingAdapters.toVisibility(viewModelPaymentRequest));
        }
        // commandButton15 and commandButton16 follow isDeviceLinked together.
        if ((dirtyFlags & 0x51L) != 0) {
            this.commandButton15.setVisibility(BindingAdapters.toVisibility(viewModelCarAvailableToUnlock));
            this.commandButton16.setVisibility(BindingAdapters.toVisibility(viewModelCarAvailableToUnlock));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int callbackId, View view) {
        // localize variables for thread safety
        switch (callbackId) {
            // Id 20 is carried by commandButton18's listener, so that button turns the alarm off.
            case 20: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                // Each case reads the fragment once at tap time and does nothing while it is null,
                // for example before setFragment has run.
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestAlarmOff();
                }
                break;
            }
            // Id 19 comes from commandButton19 and turns the alarm on.
            case 19: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestAlarmOn();
                }
                break;
            }
            // Id 18 comes from commandButton11 and calls confirmResetDevice.
            case 18: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.confirmResetDevice();
                }
                break;
            }
            // Id 17 comes from commandButton12 and calls lockDevice.
            case 17: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.lockDevice();
                }
                break;
            }
            // Id 16 comes from commandButton2 and calls requestPosition.
            case 16: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestPosition();
                }
                break;
            }
            // Id 15 comes from commandButton3 and calls requestBalance.
            case 15: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestBalance();
                }
                break;
            }
            // Id 14 comes from commandButton9, whose visibility follows isDeviceEnabled.
            case 14: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestStatus();
                }
                break;
            }
            // Id 13 comes from commandButton10, which is shown or hidden together with
            // commandButton9.
            case 13: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.unlockDevice();
                }
                break;
            }
            // Id 12 comes from commandButton4 and calls requestLights.
            case 12: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestLights();
                }
                break;
            }
            // Id 11 comes from commandButton5 and calls requestInfo.
            case 11: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestInfo();
                }
                break;
            }
            // Id 10 comes from commandButton1 and calls requestPhoto.
            case 10: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestPhoto();
                }
                break;
            }
            // Id 9 comes from commandButton17 and calls confirmResetSettings.
            case 9: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.confirmResetSettings();
                }
                break;
            }
            // Id 8 comes from commandButton15, whose visibility follows isDeviceLinked.
            case 8: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestEngineStop();
                }
                break;
            }
            // Id 7 comes from commandButton16, which is shown or hidden together with
            // commandButton15.
            case 7: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestEngineStart();
                }
                break;
            }
            // Id 6 comes from commandButton13 and calls requestSiren.
            case 6: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestSiren();
                }
                break;
            }
            // Id 5 comes from commandButton14. Its locals are declared in the other order, with
            // the same effect.
            case 5: {
                // fragment
                SmsCommandsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestTrack();
                }
                break;
            }
            // Id 4 comes from commandButton6, whose visibility follows isIgnitionOn.
            case 4: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestHorn();
                }
                break;
            }
            // Id 3 comes from commandButton7, which shares commandButton6's flag.
            case 3: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestDoorsClose();
                }
                break;
            }
            // Id 2 comes from commandButton8, whose visibility follows hasDeviceAlert.
            case 2: {
                // fragment != null
                boolean fragmentNotNull = false;
                // fragment
                SmsCommandsFragment fragment = this.fragment;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.requestDoorsOpen();
                }
                break;
            }
            // Id 1 comes from the back image. Reading the field as BaseFragment is enough, because
            // popBack is called through that type.
            case 1: {
                // fragment
                BaseFragment baseFragment = this.fragment;
                // fragment != null
                boolean fragmentNotNull = false;

                fragmentNotNull = (baseFragment) != (null);
                if (fragmentNotNull) {
                    baseFragment.popBack();
                }
                break;
            }
            // No listener created in the constructor carries an id outside 1 to 20, so this branch
            // is reached only by other callers.
            default:
                break;
        }
    }
}
