/*
 * Keeps a notification-settings screen in step with an AlertSettingsViewModel in both directions.
 * Observable fields on the view model set bits in a dirty-flag word, and executeBindings reads
 * those bits to refresh only the views they affect. Check changes on the radio buttons and check
 * boxes flow back through InverseBindingListeners into the view model's ObservableBooleans, whose
 * change then sets the same bits again. The two click listeners forward to the fragment, which is
 * read when the click happens rather than bound. Every change to dirtyFlags happens under the
 * instance lock, and each setter ends with requestRebind so the views refresh in a later pass.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;

/**
 * Dirty-bit layout shared by the change handlers and executeBindings: bits 0x1 to 0x80 follow
 * local fields 0 to 7 in order, 0x100 marks a new fragment, 0x200 asks for viewModel.isChanged()
 * to be read again, and 0x400 is the full rebind that also attaches the listeners.
 */
public class IndividualNotificationSettingsBindingImpl extends IndividualNotificationSettingsBinding implements ClickListener.ClickCallback {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag go into slots 10 to 13 of the array
     * that mapBindings fills; slots 0 to 9 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
    }

    /**
     * These views have no field on the base type, so the constructor takes them from slots 2, 5, 4
     * and 0 of the bindings array itself.
     */
    private final ImageView iconView;
    private final CheckBox ledCheckBox;
    private final CheckBox vibrateCheckBox;
    /**
     * Both click listeners are built once in the constructor and attached only during the full
     * rebind (bit 0x400), so later passes never attach them again.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener saveClickListener;
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree into an array of 14 slots, one for each tagged or
     * id-listed view, and the private constructor then casts those slots into fields.
     */
    public IndividualNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IndividualNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids, matching cases 0 to 7 of onFieldChange and
        // the ids that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 8 , (Button) bindings[8] , (FrameLayout) bindings[9] , (Guideline) bindings[11] , (Guideline) bindings[12] , (Guideline) bindings[13] , (RadioButton) bindings[7] , (RadioButton) bindings[6] , (CheckBox) bindings[3] , (TextView) bindings[1] , (FrameLayout) bindings[10] );
        // Clearing each tag removes the layout marker that mapBindings used to find the view.
        this.saveButton.setTag(null);
        this.containerFrame.setTag(null);
        this.radioOn.setTag(null);
        this.radioOff.setTag(null);
        // Container Views tags
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        vibrateCheckBox = (CheckBox) bindings[4];
        this.vibrateCheckBox.setTag(null);
        ledCheckBox = (CheckBox) bindings[5];
        this.ledCheckBox.setTag(null);
        this.enabledCheckBox.setTag(null);
        this.titleText.setTag(null);

        // Tags the root view with this binding, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // OneTime listeners
        backClickListener = new ClickListener(this, 1);
        saveClickListener = new ClickListener(this, 2);
        // Invalidating last, after every view and listener field has been assigned, means the
        // first pass sees a fully built object.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400. Assigning it rather than OR-ing it replaces the all-ones start value
            // with just the full-rebind bit. Because 0x400 is in every mask that executeBindings
            // tests, the first pass reads every field, sets every view and attaches every
            // listener.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit that a change handler set after the
            // last pass began.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are those registered in executeBindings: 0 option1, 1 option3, 2 option4,
        // 3 loading, 4 text, 5 option2, 6 the view model itself, 7 sequential. The bit each
        // handler sets is what decides the rebind, not the handler's name.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSoundFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVibrateFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLedFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 5 :
                return onChangeRingtoneFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((AlertSettingsViewModel) object, fieldId);
            case 7 :
                return onChangeLightFlag((ObservableBoolean) object, fieldId);
        }
        // An unknown local id returns false, which reports that no rebind is needed.
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        // fieldId 0 is the catch-all id that an ObservableBoolean reports on every set. Besides
        // its own bit 0x1, the handler sets 0x200, so the save button's enabled state is worked
        // out again from isChanged(). The handlers for ids 1, 2, 5 and 7 follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x201L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSoundFlag(ObservableBoolean SoundFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x202L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVibrateFlag(ObservableBoolean VibrateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x204L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only 0x8 is set here. Local field 3 is viewModel.loading, which drives the overlay but not
     * the save button, so isChanged() is not read again.
     */
    private boolean onChangeLedFlag(ObservableBoolean LedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is viewModel.text. Its 0x10 bit refreshes only the title.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRingtoneFlag(ObservableBoolean RingtoneFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x220L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x40, which is in every read mask, so every field is read and registered
     * again. fieldId 28 marks only 0x200, which reads isChanged() again and touches nothing else.
     */
    private boolean onChangeViewModel(AlertSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 28) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightFlag(ObservableBoolean LightFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x280L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 and 241 are the variable ids this layout declares, and each setter calls
        // notifyPropertyChanged with the same id. Any other id returns false, so the caller can
        // tell that the variable was not taken.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((IndividualNotificationSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((AlertSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(IndividualNotificationSettingsFragment Fragment) {
        // 0x100 lies outside the 0x6ff read mask and every view mask, so setting the fragment
        // updates no view; onItemClicked reads this.fragment when a click arrives.
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AlertSettingsViewModel ViewModel) {
        // Registering before assigning makes local field 6 follow the new view model, or drop the
        // old one on null, so its property changes reach onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }


    @Override
    public final void onItemClicked(int viewSourceId, View view) {
        // Id 1 comes from backClickListener on iconView and id 2 from saveClickListener on
        // saveButton. A null fragment turns either click into a no-op.
        switch(viewSourceId) {
            case 1: {
                IndividualNotificationSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.popBack();
                }
                break;
            }
            case 2: {
                IndividualNotificationSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveAlert();
                }
                break;
            }
        }
    }
    /**
     * Copies soundRadio's checked state back into viewModel.option4. With no view model or no
     * field object, the user's change is not stored.
     */
    private InverseBindingListener fragmentCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOn.isChecked();
            AlertSettingsViewModel viewModel = IndividualNotificationSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSoundEnabled = viewModel.option4;
                if (viewModelSoundEnabled != null) {
                    viewModelSoundEnabled.set(checked);
                }
            }
        }
    };
    /**
     * Same shape as the listener above: radioOff's state goes into viewModel.sequential. That set
     * fires local field 7, so the next pass writes the value back to the view, and setChecked
     * ignores it because it already matches.
     */
    private InverseBindingListener ringtoneCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOff.isChecked();
            AlertSettingsViewModel viewModel = IndividualNotificationSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelRingtoneEnabled = viewModel.sequential;
                if (viewModelRingtoneEnabled != null) {
                    viewModelRingtoneEnabled.set(checked);
                }
            }
        }
    };
    /**
     * vibrateCheckBox writes option2. That is local field 5, whose handler also marks 0x200, so
     * the save button checks isChanged() again after each toggle.
     */
    private InverseBindingListener vibrateCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = vibrateCheckBox.isChecked();
            AlertSettingsViewModel viewModel = IndividualNotificationSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelVibrateEnabled = viewModel.option2;
                if (viewModelVibrateEnabled != null) {
                    viewModelVibrateEnabled.set(checked);
                }
            }
        }
    };
    /**
     * ledCheckBox writes option3, which is local field 1 (bits 0x202).
     */
    private InverseBindingListener ledCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ledCheckBox.isChecked();
            AlertSettingsViewModel viewModel = IndividualNotificationSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelLedEnabled = viewModel.option3;
                if (viewModelLedEnabled != null) {
                    viewModelLedEnabled.set(checked);
                }
            }
        }
    };
    /**
     * enabledCheckBox writes option1, which is local field 0 (bits 0x201).
     */
    private InverseBindingListener lightCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = enabledCheckBox.isChecked();
            AlertSettingsViewModel viewModel = IndividualNotificationSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelLightEnabled = viewModel.option1;
                if (viewModelLightEnabled != null) {
                    viewModelLightEnabled.set(checked);
                }
            }
        }
    };
    @Override
    protected void executeBindings() {
        // Take and clear the flags in one locked step. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: unchecked buttons, a null
        // title, the overlay flag false and the save button disabled.
        boolean lightEnabled = false;
        boolean ledEnabled = false;
        boolean soundEnabled = false;
        boolean overlayVisible = false;
        String title = null;
        boolean vibrateEnabled = false;
        boolean ringtoneEnabled = false;
        boolean isActive = false;
        AlertSettingsViewModel viewModel = this.viewModel;

        // 0x6ff covers bits 0 to 7, 0x200 and 0x400, but not the fragment bit 0x100.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Each read mask is the field's own bit plus 0x40 (new view model) and 0x400 (full
            // rebind). For example, 0x441 reads option1 again when bit 0 changed, when a new view
            // model was set, or on the first pass.
            if ((dirtyFlags & 0x441L) != 0) {
                ObservableBoolean viewModelLightEnabled = null;
                if (viewModel != null) {
                    viewModelLightEnabled = viewModel.option1;
                }
                // updateRegistration runs even with null, so a listener left on a field of a
                // previous view model is dropped.
                updateRegistration(0, viewModelLightEnabled);
                if (viewModelLightEnabled != null) {
                    lightEnabled = viewModelLightEnabled.get();
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {
                ObservableBoolean viewModelLedEnabled = null;
                if (viewModel != null) {
                    viewModelLedEnabled = viewModel.option3;
                }
                updateRegistration(1, viewModelLedEnabled);
                if (viewModelLedEnabled != null) {
                    ledEnabled = viewModelLedEnabled.get();
                }
            }
            if ((dirtyFlags & 0x444L) != 0) {
                ObservableBoolean viewModelSoundEnabled = null;
                if (viewModel != null) {
                    viewModelSoundEnabled = viewModel.option4;
                }
                updateRegistration(2, viewModelSoundEnabled);
                if (viewModelSoundEnabled != null) {
                    soundEnabled = viewModelSoundEnabled.get();
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {
                ObservableBoolean viewModelOverlayVisible = null;
                if (viewModel != null) {
                    viewModelOverlayVisible = viewModel.loading;
                }
                updateRegistration(3, viewModelOverlayVisible);
                if (viewModelOverlayVisible != null) {
                    overlayVisible = viewModelOverlayVisible.get();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.text;
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x460L) != 0) {
                ObservableBoolean viewModelVibrateEnabled = null;
                if (viewModel != null) {
                    viewModelVibrateEnabled = viewModel.option2;
                }
                updateRegistration(5, viewModelVibrateEnabled);
                if (viewModelVibrateEnabled != null) {
                    vibrateEnabled = viewModelVibrateEnabled.get();
                }
            }
            // 0x640 is 0x200, 0x40 and 0x400 together. So any check change, fieldId 28 on the view
            // model, a new view model or a full rebind reads isChanged() again. With no view
            // model, isActive stays false and the save button ends up disabled.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    isActive = viewModel.isChanged();
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableBoolean viewModelRingtoneEnabled = null;
                if (viewModel != null) {
                    viewModelRingtoneEnabled = viewModel.sequential;
                }
                updateRegistration(7, viewModelRingtoneEnabled);
                if (viewModelRingtoneEnabled != null) {
                    ringtoneEnabled = viewModelRingtoneEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.saveButton.setEnabled(isActive);
        }
        // Listeners are attached only on the full rebind, and later passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
            CompoundButtonBindingAdapter.setListeners(this.radioOn, null, fragmentCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.radioOff, null, ringtoneCheckListener);
            this.iconView.setOnClickListener(backClickListener);
            CompoundButtonBindingAdapter.setListeners(this.vibrateCheckBox, null, vibrateCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.ledCheckBox, null, ledCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, lightCheckListener);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            // viewModel.loading decides the overlay's visibility through
            // BindingAdapters.visibility.
            this.containerFrame.setVisibility(BindingAdapters.visibility(overlayVisible));
        }
        if ((dirtyFlags & 0x444L) != 0) {
            // setChecked skips the call when the state already matches, so writing back a value
            // that an inverse listener just stored does not loop.
            CompoundButtonBindingAdapter.setChecked(this.radioOn, soundEnabled);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOff, ringtoneEnabled);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.vibrateCheckBox, vibrateEnabled);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ledCheckBox, ledEnabled);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, lightEnabled);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text has not
            // changed.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
