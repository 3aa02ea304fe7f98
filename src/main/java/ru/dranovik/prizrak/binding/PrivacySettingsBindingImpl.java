/*
 * Binds a privacy settings screen to a PrivacySettingsViewModel and a PrivacySettingsFragment. A
 * check box mirrors the model's enabled flag both ways, section1's visibility follows its busy
 * flag, and the save button is enabled from isChanged(). Three observable slots feed onFieldChange
 * (busy in slot 0, the model in slot 1, enabled in slot 2), and each callback only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings swaps the bits out under the lock and
 * refreshes only views whose masks match, re-registering busy and enabled whenever the model may
 * have changed. Clicks on the save button and the icon go through onItemClicked to the current
 * fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel;

/**
 * Bits of mDirtyFlags: 0x1 busy changed, 0x2 model replaced or fully changed, 0x4 enabled changed,
 * 0x8 fragment set, 0x10 model field 28, and 0x20 full invalidation. The 0x8 bit appears in no
 * mask.
 */
public class PrivacySettingsBindingImpl extends PrivacySettingsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These five views have ids but no bindings; mapBindings stores them at indexes 5 to 9 of
        // its 10-slot array, where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 7);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    // listeners
    @Nullable
    private final View.OnClickListener buttonClickListener;
    @Nullable
    private final View.OnClickListener iconClickListener;
    // inverse binding
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Invoked when the user toggles checkBox; with a null model or a null enabled field,
            // the toggle is not stored.
            boolean value = checkBox.isChecked();
            PrivacySettingsViewModel viewModel = PrivacySettingsBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableBoolean enabled = viewModel.enabled;
                if ((enabled == null ? 0 : 1) != 0) {
                    // This set reaches onChangeSecondState through slot 2 and flags 0x14, so
                    // isChanged() is re-read and the save button updated.
                    enabled.set(value);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    public PrivacySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for busy, 1 for the view model, 2 for enabled.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (FrameLayout) bindings[4]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[9]
                , (CheckBox) bindings[2]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[5]
        );
        this.saveButton.setTag(null);
        this.section1.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new ClickListener(this, 2);
        iconClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask in executeBindings, so this alone rereads all values and
            // installs the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the updateRegistration calls; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeFirstState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((PrivacySettingsViewModel) object, fieldId);
            case 2:
                return onChangeSecondState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstState(ObservableBoolean object, int fieldId) {
        // ObservableBoolean notifies with field id 0, so every busy change sets 0x1, which only
        // the section1 visibility block reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PrivacySettingsViewModel object, int fieldId) {
        // Field 0 sets the same bit as replacing the model. Field 28 sets 0x10, which only the
        // isChanged() block reads. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x14 sets both the enabled bit 0x4 and the 0x10 bit. A change to enabled
                // therefore refreshes the check box and also re-evaluates isChanged() for the save
                // button.
                mDirtyFlags |= 0x14L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 routes to setFragment and 241 to setViewModel; any other id returns false without
        // storing anything.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((PrivacySettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((PrivacySettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PrivacySettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrivacySettingsViewModel viewModel) {
        // Only slot 1 moves here. 0x2 is in the 0x23 and 0x26 masks, so executeBindings
        // re-registers busy and enabled from the new model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacySettingsViewModel viewModel = this.viewModel;
        boolean viewModelChanged = false;
        boolean busyGet = false;
        boolean enabledGet = false;

        // 0x37 is the union of the three read masks below; the fragment bit 0x8 is excluded.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x32 = 0x20 | 0x10 | 0x2; a null model leaves viewModelChanged false, and so the
            // save button disabled.
            if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
                // read viewModel.isChanged()
                viewModelChanged = viewModel.isChanged();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableBoolean viewModelBusy = null;
                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.busy;
                }
                // Re-registering on each pass that may see a new model keeps slot 0 on the current
                // busy object; null unregisters it and busyGet stays false.
                updateRegistration(0, viewModelBusy);
                if (viewModelBusy != null) {
                    // read viewModel.busy.get()
                    busyGet = viewModelBusy.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                // Same pattern for slot 2: it follows the current enabled object, and a null one
                // leaves enabledGet false.
                updateRegistration(2, viewModelEnabled);
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    enabledGet = viewModelEnabled.get();
                }
            }
        }
        // Worked case: tapping the check box gives dirty 0x14. 0x14 & 0x32 = 0x10, so the save
        // button is re-set from isChanged(), and 0x14 & 0x26 = 0x4, so the box is re-set. 0x14 &
        // 0x23 = 0, so section1 is left alone.
        if ((dirtyFlags & 0x32L) != 0) {
            this.saveButton.setEnabled(viewModelChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.saveButton.setOnClickListener(buttonClickListener);
            this.iconView.setOnClickListener(iconClickListener);
            // Installs checkedListener for the write-back; the plain change-listener argument is
            // null.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.section1.setVisibility(BindingAdapters.visibility(busyGet));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, enabledGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The fragment is read when the click arrives; with none set, the click is ignored.
        boolean fragmentNotNull = false;
        PrivacySettingsFragment fragmentValue = null;
        switch (sourceId) {
            case 2: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.savePrivacyChoice()
                    fragmentValue.savePrivacyChoice();
                }
                break;
            }
            case 1: {
                boolean baseFragmentNotNull = false;
                BaseFragment baseFragment = null;
                baseFragment = fragment;
                baseFragmentNotNull = (baseFragment) != (null);
                if (baseFragmentNotNull) {
                    // fragment.popBack()
                    baseFragment.popBack();
                }
                break;
            }
        }
    }
}
