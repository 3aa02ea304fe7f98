/*
 * Binds a privacy-agreement layout to a LoadingState view model and a PrivacyFragment. It keeps a
 * check box and the accept button in step with the model's agreement ObservableBoolean. The check
 * box is two-way: checkedListener writes user toggles back into agreement. That change is observed
 * in slot 1, flagged in mDirtyFlags and reapplied by executeBindings. Setters and observers only
 * set dirty bits and request a rebind, and executeBindings swaps the flags out under the lock
 * before updating views. Clicks on four views are routed by source id through onItemClicked to the
 * current fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.LoadingState;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;

/**
 * Bits of mDirtyFlags: 0x1 is the view model replaced or fully changed, 0x2 the agreement value
 * changed, 0x4 the fragment set, and 0x8 full invalidation. Only 0x8 attaches listeners and the
 * HTML text; 0x4 is read by no view.
 */
public class PrivacyFragmentBindingImpl extends PrivacyBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title and divider have ids but no bindings; mapBindings puts them at indexes 6 and 7
        // of the 8-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.devider, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    // listeners
    @Nullable
    private final View.OnClickListener acceptClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener detailsClickListener;
    @Nullable
    private final View.OnClickListener agreeClickListener;
    // inverse binding
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user toggles agreeCheckBox. If the view model or its agreement is
            // null, the new state is stored nowhere, and the box keeps its own state until the
            // next rebind.
            boolean value = agreeCheckBox.isChecked();
            LoadingState viewModel = PrivacyFragmentBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableBoolean agreement = viewModel.agreement;
                if ((agreement == null ? 0 : 1) != 0) {
                    // Setting agreement fires the slot-1 observer, which flags 0x2 and leads
                    // executeBindings to enable or disable the accept button to match.
                    agreement.set(value);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    public PrivacyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 views; index 0 is the root ConstraintLayout and index 1 the back
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PrivacyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the view model and 1 for its agreement field.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (AppCompatCheckBox) bindings[3]
                , (View) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.acceptButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // listeners
        acceptClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        detailsClickListener = new ClickListener(this, 2);
        agreeClickListener = new ClickListener(this, 4);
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
            // Only 0x8 is needed: it is also part of the 0xb mask, so the first pass both reads
            // agreement and installs the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the agreement ObservableBoolean registered in
        // executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoadingState) object, fieldId);
            case 1:
                return onChangeAgreementState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LoadingState object, int fieldId) {
        // Only field id 0 is handled, marking the whole view model changed; any other field
        // notification returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAgreementState(ObservableBoolean object, int fieldId) {
        // ObservableBoolean notifies with field id 0, so any value change sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 goes to setFragment and 241 to setViewModel; other ids return false. A wrong-typed
        // value throws ClassCastException.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((PrivacyFragment) variable);
        } else if (241 == variableId) {
            setViewModel((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PrivacyFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No mask in executeBindings contains 0x4; the click handlers read the fragment field
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoadingState viewModel) {
        // This moves slot 0 to the new model. Slot 1 is not moved here; instead the 0x1 bit makes
        // executeBindings read the new agreement field and re-register it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside the lock lets changes made during the update set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelAgreement = null;
        LoadingState viewModel = this.viewModel;
        boolean viewModelAgreementGet = false;

        // 0xb = 0x8 | 0x2 | 0x1. Re-registering slot 1 on each such pass keeps the observer on
        // whatever agreement object the current model holds. A null model or agreement unregisters
        // it and leaves the value false.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.agreement
                viewModelAgreement = viewModel.agreement;
            }
            updateRegistration(1, viewModelAgreement);

            if (viewModelAgreement != null) {
                // read viewModel.agreement.get()
                viewModelAgreementGet = viewModelAgreement.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With agreement false or absent, the button is disabled and the box unchecked.
            // Toggling the box on writes agreement and flags 0x2, and the next pass enables the
            // button.
            this.acceptButton.setEnabled(viewModelAgreementGet);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelAgreementGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.acceptButton.setOnClickListener(agreeClickListener);
            // Installs checkedListener so user toggles reach the view model; no plain change
            // listener is set.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
            this.titleText.setOnClickListener(detailsClickListener);
            TextView view = this.titleText;
            // The notice string goes through setHtmlText once per full invalidation, not on
            // agreement changes.
            BindingAdapters.setHtmlText(view, view.getResources().getString(ru.dranovik.black.R.string.user_agreement_notice));
            this.backButton.setOnClickListener(backClickListener);
            this.linkText.setOnClickListener(acceptClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The fragment is read at click time; a click with no fragment set does nothing.
        boolean fragmentNotNull = false;
        PrivacyFragment fragmentValue = null;
        switch (sourceId) {
            case 3: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onDeclineClick()
                    fragmentValue.onDeclineClick();
                }
                break;
            }
            case 1: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onBackClick()
                    fragmentValue.onBackClick();
                }
                break;
            }
            case 2: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onDeclineClick()
                    fragmentValue.onDeclineClick();
                }
                break;
            }
            case 4: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onAcceptClick()
                    fragmentValue.onAcceptClick();
                }
                break;
            }
        }
    }
}
