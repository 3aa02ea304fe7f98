/*
 * Binds the modify-user screen's views to a UserAccessViewModel and forwards clicks to a
 * ModifyUserFragment. Nine observable slots are registered during executeBindings: eight model
 * fields and, in slot 7, the model itself. Each handler for a recognised field id ORs bits into
 * mDirtyFlags. executeBindings then snapshots the flags, re-reads and re-registers only the values
 * whose masks match, and writes views under those same masks. Inverse listeners push the check
 * boxes, seek bar and header state back into the model fields, and those writes return through the
 * same dirty-bit path. setViewModel registers slot 7 so that model-level property changes reach
 * onModelChanged, and invalidateAll sets bit 16384 so that the first pass attaches every listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment;
import ru.dranovik.prizrak.views.CollapsedHeaderBinder;
import ru.dranovik.prizrak.views.CollapsedHeaderView;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings;

/**
 * Dirty bits: 1 selectedPeriod, 2 allowFlagFour, 4 name, 8 allowFlagThree, 16 allowFlagTwo, 32
 * accessEnabled, 64 allowFlagOne, 128 viewModel, 256 isTemporaryAccess, 512 fragment. Bits 1024,
 * 2048, 4096 and 8192 stand for view-model property ids 2, 3, 224 and 28, and 16384 is a full
 * rebind. Observable slot n maps to bit 2^n for slots 0 to 8.
 */
public class ModifyUserFragmentBindingImpl extends ModifyUserFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only its binding tag is cleared in the constructor. No binding pass writes to this root
     * view.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Each click callback wraps this object with a source id and routes to onItemClicked. They are
     * created once in the constructor and attached only when bit 16384 is set.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 16384.
     */
    private long mDirtyFlags = -1;

    /**
     * Writes the user's toggle back into the model. The check boxes and fields do not pair by
     * number: checkBoxOne goes to allowFlagFour, checkBoxTwo to allowFlagTwo, checkBoxThree to
     * allowFlagThree, and checkBoxFour to allowFlagOne. Nothing is written when there is no view
     * model or the field is null.
     */
    private InverseBindingListener checkBoxOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean thirdChecked = ModifyUserFragmentBindingImpl.this.checkBoxOne.isChecked();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            if (hasTarget) {
                ObservableBoolean allowFlagFour = viewModel.allowFlagFour;
                hasTarget = allowFlagFour != null;
                if (hasTarget) {
                    // Setting the field fires slot 1, which marks 8194, so the next pass calls
                    // setChecked on checkBoxOne with the same value. The loop ends there, because
                    // ObservableBoolean.set notifies only on a changed value and setChecked leaves
                    // an unchanged state alone.
                    allowFlagFour.set(thirdChecked);
                }
            }
        }
    };
    private InverseBindingListener checkBoxTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondChecked = ModifyUserFragmentBindingImpl.this.checkBoxTwo.isChecked();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            if (hasTarget) {
                ObservableBoolean allowFlagTwo = viewModel.allowFlagTwo;
                hasTarget = allowFlagTwo != null;
                if (hasTarget) {
                    // The write lands in slot 4 and marks 8208, so the next pass recomputes the
                    // save button's enabled state as well as checkBoxTwo.
                    allowFlagTwo.set(secondChecked);
                }
            }
        }
    };
    /**
     * Copies the header's collapsed state into isTemporaryAccess. executeBindings pushes
     * isTemporaryAccess back onto the header, so the two mirror each other.
     */
    private InverseBindingListener collapsedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean collapsed = ModifyUserFragmentBindingImpl.this.headerView.getCollapsed();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            if (hasTarget) {
                ObservableBoolean isTemporaryAccess = viewModel.isTemporaryAccess;
                hasTarget = isTemporaryAccess != null;
                if (hasTarget) {
                    // The write fires slot 8 and marks 11520. The next pass re-applies the same
                    // collapsed value to the header and shows or hides the seek bar and divider to
                    // match.
                    isTemporaryAccess.set(collapsed);
                }
            }
        }
    };
    /**
     * This image view's click uses source id 1 and pops back through the fragment.
     */
    private final ImageView mboundView2;
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean fourthChecked = ModifyUserFragmentBindingImpl.this.checkBoxThree.isChecked();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            if (hasTarget) {
                ObservableBoolean allowFlagThree = viewModel.allowFlagThree;
                hasTarget = allowFlagThree != null;
                if (hasTarget) {
                    // Writes land in slot 3 and mark 8200 (8192 + 8), which re-checks the save
                    // button as well as checkBoxThree.
                    allowFlagThree.set(fourthChecked);
                }
            }
        }
    };
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstChecked = ModifyUserFragmentBindingImpl.this.checkBoxFour.isChecked();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            if (hasTarget) {
                ObservableBoolean allowFlagOne = viewModel.allowFlagOne;
                hasTarget = allowFlagOne != null;
                if (hasTarget) {
                    // Writes land in slot 6 and mark 8256 (8192 + 64), which re-checks the save
                    // button as well as checkBoxFour.
                    allowFlagOne.set(firstChecked);
                }
            }
        }
    };
    /**
     * Copies the seek bar's current value text into selectedPeriod, and does nothing without a
     * target.
     */
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ModifyUserFragmentBindingImpl.this.seekBar.getCurrentValue();
            boolean hasTarget = false;
            UserAccessViewModel viewModel = ModifyUserFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                hasTarget = true;
            }
            ObservableField<String> selectedPeriod;
            if (!hasTarget || (selectedPeriod = viewModel.selectedPeriod) == null) {
                return;
            }
            // The set fires slot 0 and marks 3073. The next pass feeds the value back through
            // setCurrentValue and recomputes the access title and until-text from the model's
            // getters.
            selectedPeriod.set(value);
        }
    };

    static {
        sIncludes = null;
        // These views get array indices 13 to 19 but no binding expression, which is why
        // mapBindings is sized 20.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(R.id.basic, 18);
        sViewsWithIds.put(R.id.progressDialog, 19);
    }

    public ModifyUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ModifyUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots (0 to 8) used by updateRegistration.
        super(bindingComponent, root, 9, (CheckBox) bindings[18], (CheckBox) bindings[5], (CheckBox) bindings[3], (TextView) bindings[10], (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[16], (LinearLayout) bindings[17], (CustomSeekBar) bindings[8], (View) bindings[9], (CollapsedHeaderView) bindings[7], (FrameLayout) bindings[12], (CommandProgressDialog) bindings[19], (Button) bindings[11], (TextView) bindings[1], (FrameLayout) bindings[13], (CheckBox) bindings[4], (CheckBox) bindings[6]);
        // mapBindings has already used the layout's binding tags to find these views, so the tags
        // are cleared here.
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.statusText.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.seekBar.setTag(null);
        this.divider.setTag(null);
        this.headerView.setTag(null);
        this.progressContainer.setTag(null);
        this.saveButton.setTag(null);
        this.footerText.setTag(null);
        this.checkBoxThree.setTag(null);
        this.checkBoxFour.setTag(null);
        setRootTag(root);
        // Source ids: 3 is submit and saves changes, 2 is delete and asks to confirm revoking
        // access, 1 is mboundView2 and pops back.
        this.mCallback1 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // This replaces the all-ones initial flags with the full-rebind bit and schedules the
        // first pass. That pass reads every value and attaches the listeners and callbacks
        // assigned above.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole view model changed. The other ids mark only the getter-derived
     * values tied to them. Unlisted ids return false and cause no rebind.
     */
    private boolean onModelChanged(UserAccessViewModel viewModel, int fieldId) {
        // BaseObservable.notifyChange reports field id 0, so a whole-model notification sets 128.
        // Because 128 is part of masks such as 16513 (16384 + 128 + 1), every field is fetched
        // again and every getter is called again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 28) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    /**
     * isTemporaryAccess changed. 11520 = 8192 + 2048 + 1024 + 256, so besides its own bit it
     * refreshes the access title (2048), the until-text (1024) and the save-enabled state (8192).
     */
    private boolean onFlagChanged(ObservableBoolean allowFlagOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 11520;
        }
        return true;
    }

    /**
     * allowFlagFour changed. 8194 = 8192 + 2, and the extra 8192 bit re-reads isSaveEnabled.
     */
    private boolean onCheckedChanged(ObservableBoolean allowFlagTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8194;
        }
        return true;
    }

    /**
     * allowFlagTwo changed. 8208 = 8192 + 16, which also re-reads isSaveEnabled.
     */
    private boolean onSecondCheckedChanged(ObservableBoolean allowFlagThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8208;
        }
        return true;
    }

    /**
     * accessEnabled changed. Only its own bit 32 is set, so the save state is not refreshed.
     */
    private boolean onCollapsedChanged(ObservableBoolean allowFlagFour, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * selectedPeriod changed. 3073 = 2048 + 1024 + 1, which also refreshes the access title and
     * the until-text.
     */
    private boolean onTitleChanged(ObservableField<String> selectedPeriod, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 3073;
        }
        return true;
    }

    /**
     * allowFlagThree changed. 8200 = 8192 + 8, which also re-reads isSaveEnabled.
     */
    private boolean onThirdCheckedChanged(ObservableBoolean accessEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8200;
        }
        return true;
    }

    /**
     * allowFlagOne changed. 8256 = 8192 + 64, which also re-reads isSaveEnabled.
     */
    private boolean onDisabledChanged(ObservableBoolean isTemporaryAccess, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8256;
        }
        return true;
    }

    /**
     * Slot 2 holds periodMessage. Its bit 4 feeds only the 16516 mask, which sets footerText.
     */
    private boolean onNameChanged(ObservableField<String> accessTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts here, including 512. A fragment-only change therefore still reports
        // pending work, even though its pass writes no view.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 16384, so this bit alone re-reads and
            // reapplies everything.
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings: 0
        // selectedPeriod, 1 allowFlagFour, 2 periodMessage, 3 allowFlagThree, 4 allowFlagTwo, 5
        // accessEnabled, 6 allowFlagOne, 7 the view model and 8 isTemporaryAccess.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onNameChanged((ObservableField) object, fieldId);
            case 3:
                return onThirdCheckedChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onSecondCheckedChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onCollapsedChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onDisabledChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onModelChanged((UserAccessViewModel) object, fieldId);
            case 8:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            // An unknown slot returns false, which tells the base class that no rebind is needed.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 is the fragment and 241 is the view model. Any other id returns false.
        if (127 == variableId) {
            // A value of the wrong type for either id fails the cast with a ClassCastException
            // instead of returning false.
            setFragment((ModifyUserFragment) variable);
        } else if (241 != variableId) {
            return false;
        } else {
            setViewModel((UserAccessViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragment(ModifyUserFragment fragment) {
        // The fragment is not observed. Bit 512 lies outside the 32255 mask, so a new fragment
        // causes no view reads; only later clicks use it.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        // notifyPropertyChanged informs observers of this binding object that variable 127
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(UserAccessViewModel viewModel) {
        // Slot 7 moves the observer to the new model. Bit 128 is in every per-field mask, so all
        // fields are re-read and re-registered on the next pass.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // With a null fragment the click is dropped for every source id.
        boolean flag = false;
        // Any id other than 1, 2 or 3 falls through every branch and does nothing. flag is shared
        // by the branches, but only one branch runs per call, so it starts false for the one that
        // runs.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ModifyUserFragment fragment = this.fragment;
                    if (fragment != null) {
                        flag = true;
                    }
                    if (flag) {
                        fragment.saveChanges();
                    }
                }
            } else {
                ModifyUserFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    flag = true;
                }
                if (flag) {
                    fragment2.confirmRevokeAccess();
                }
            }
        } else {
            // The fragment is held as a BaseFragment here, so popBack resolves against that base
            // type.
            BaseFragment fragment3 = this.fragment;
            if (fragment3 != null) {
                flag = true;
            }
            if (flag) {
                fragment3.popBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read once, outside the lock. If setViewModel runs during the pass, it
        // sets 128 and requests another pass, and the newer model is bound then.
        UserAccessViewModel viewModel = this.viewModel;
        String selectedPeriodValue;
        String accessTitle;
        boolean flagFourChecked;
        String nameValue;
        boolean flagThreeChecked;
        List periodOptions;
        boolean flagTwoChecked;
        boolean accessEnabled;
        String accessUntilText;
        boolean saveEnabled;
        boolean temporaryAccess;
        boolean flagOneChecked;
        // 32255 covers every bit except 512, so a fragment-only change skips all model reads.
        if ((dirtyFlags & 32255) != 0) {
            // 16513 = 16384 + 128 + 1, so a full rebind, a new view model or a selectedPeriod
            // change re-reads this field.
            if ((dirtyFlags & 16513) != 0) {
                ObservableField<String> selectedPeriod;
                if (viewModel != null) {
                    selectedPeriod = viewModel.selectedPeriod;
                } else {
                    selectedPeriod = null;
                }
                // Registering even a null field drops any observer left on the previous model's
                // field.
                updateRegistration(0, selectedPeriod);
                if (selectedPeriod != null) {
                    selectedPeriodValue = selectedPeriod.get();
                } else {
                    selectedPeriodValue = null;
                }
            } else {
                selectedPeriodValue = null;
            }
            // 18560 = 16384 + 2048 + 128, so the title follows property id 3.
            accessTitle = (dirtyFlags & 18560) != 0 && viewModel != null ? viewModel.getAccessTitle() : null;
            // 16514 = 16384 + 128 + 2 covers allowFlagFour, which checkBoxOne displays.
            if ((dirtyFlags & 16514) != 0) {
                ObservableBoolean allowFlagFour;
                if (viewModel != null) {
                    allowFlagFour = viewModel.allowFlagFour;
                } else {
                    allowFlagFour = null;
                }
                updateRegistration(1, allowFlagFour);
                if (allowFlagFour != null) {
                    flagFourChecked = allowFlagFour.get();
                } else {
                    flagFourChecked = false;
                }
            } else {
                flagFourChecked = false;
            }
            // 16516 = 16384 + 128 + 4 covers periodMessage, which becomes the footer text.
            if ((dirtyFlags & 16516) != 0) {
                ObservableField<String> name;
                if (viewModel != null) {
                    name = viewModel.periodMessage;
                } else {
                    name = null;
                }
                updateRegistration(2, name);
                if (name != null) {
                    nameValue = name.get();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            // 16520 = 16384 + 128 + 8 covers allowFlagThree, which checkBoxThree displays.
            if ((dirtyFlags & 16520) != 0) {
                ObservableBoolean allowFlagThree;
                if (viewModel != null) {
                    allowFlagThree = viewModel.allowFlagThree;
                } else {
                    allowFlagThree = null;
                }
                updateRegistration(3, allowFlagThree);
                if (allowFlagThree != null) {
                    flagThreeChecked = allowFlagThree.get();
                } else {
                    flagThreeChecked = false;
                }
            } else {
                flagThreeChecked = false;
            }
            // 20608 = 16384 + 4096 + 128, so the options follow property id 224.
            periodOptions = (dirtyFlags & 20608) != 0 && viewModel != null ? viewModel.getPeriodOptions() : null;
            // 16528 = 16384 + 128 + 16 covers allowFlagTwo, which checkBoxTwo displays.
            if ((dirtyFlags & 16528) != 0) {
                ObservableBoolean allowFlagTwo;
                if (viewModel != null) {
                    allowFlagTwo = viewModel.allowFlagTwo;
                } else {
                    allowFlagTwo = null;
                }
                updateRegistration(4, allowFlagTwo);
                if (allowFlagTwo != null) {
                    flagTwoChecked = allowFlagTwo.get();
                } else {
                    flagTwoChecked = false;
                }
            } else {
                flagTwoChecked = false;
            }
            // 16544 = 16384 + 128 + 32 covers accessEnabled, which drives progressContainer's
            // visibility.
            if ((dirtyFlags & 16544) != 0) {
                ObservableBoolean accessEnabledField;
                if (viewModel != null) {
                    accessEnabledField = viewModel.accessEnabled;
                } else {
                    accessEnabledField = null;
                }
                updateRegistration(5, accessEnabledField);
                if (accessEnabledField != null) {
                    accessEnabled = accessEnabledField.get();
                } else {
                    accessEnabled = false;
                }
            } else {
                accessEnabled = false;
            }
            // 17536 = 16384 + 1024 + 128, so the until-text follows property id 2.
            accessUntilText = (dirtyFlags & 17536) != 0 && viewModel != null ? viewModel.getAccessUntilText() : null;
            // 24704 = 16384 + 8192 + 128. Any of the four flag changes or an isTemporaryAccess
            // change sets 8192.
            saveEnabled = (dirtyFlags & 24704) != 0 && viewModel != null ? viewModel.hasUnsavedChanges() : false;
            // 16576 = 16384 + 128 + 64 covers allowFlagOne, which checkBoxFour displays.
            if ((dirtyFlags & 16576) != 0) {
                ObservableBoolean allowFlagOne;
                if (viewModel != null) {
                    allowFlagOne = viewModel.allowFlagOne;
                } else {
                    allowFlagOne = null;
                }
                updateRegistration(6, allowFlagOne);
                if (allowFlagOne != null) {
                    flagOneChecked = allowFlagOne.get();
                } else {
                    flagOneChecked = false;
                }
            } else {
                flagOneChecked = false;
            }
            // 16768 = 16384 + 256 + 128 covers isTemporaryAccess, which drives the seek bar, the
            // divider and the header's collapsed state.
            if ((dirtyFlags & 16768) != 0) {
                ObservableBoolean isTemporaryAccess;
                if (viewModel != null) {
                    isTemporaryAccess = viewModel.isTemporaryAccess;
                } else {
                    isTemporaryAccess = null;
                }
                updateRegistration(8, isTemporaryAccess);
                if (isTemporaryAccess != null) {
                    temporaryAccess = isTemporaryAccess.get();
                } else {
                    temporaryAccess = false;
                }
            } else {
                temporaryAccess = false;
            }
        } else {
            // These defaults are never written to views: every mask below is a subset of 32255, so
            // none matches here.
            temporaryAccess = false;
            flagOneChecked = false;
            selectedPeriodValue = null;
            accessTitle = null;
            flagFourChecked = false;
            nameValue = null;
            flagThreeChecked = false;
            periodOptions = null;
            accessEnabled = false;
            accessUntilText = null;
            flagTwoChecked = false;
            saveEnabled = false;
        }
        // checkBoxOne shows allowFlagFour, the same field that checkBoxOneListener writes back to.
        if ((dirtyFlags & 16514) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, flagFourChecked);
        }
        // Listeners and click handlers never change, so they are attached once per full rebind;
        // the count-text proportion is fixed at 1.0.
        if ((dirtyFlags & 16384) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, this.checkBoxOneListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, this.checkBoxTwoListener);
            // statusText is clickable with source id 2, which asks to confirm revoking access.
            // mboundView2 uses source id 1.
            this.statusText.setOnClickListener(this.mCallback2);
            this.mboundView2.setOnClickListener(this.mCallback3);
            CustomSeekBarBindings.bindSeekBarListener(this.seekBar, null, this.valueListener);
            CollapsedHeaderView.applyCountTextProportion(this.headerView, 1.0f);
            CollapsedHeaderBinder.bindHeaderListener(this.headerView, null, this.collapsedListener);
            this.saveButton.setOnClickListener(this.mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxThree, null, this.thirdCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFour, null, this.firstCheckListener);
        }
        if ((dirtyFlags & 16528) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, flagTwoChecked);
        }
        // Temporary access shows the seek bar and its divider and drives the header's collapsed
        // state, which collapsedListener feeds back.
        if ((dirtyFlags & 16768) != 0) {
            this.seekBar.setVisibility(BindingAdapters.visibility(temporaryAccess));
            this.divider.setVisibility(BindingAdapters.visibility(temporaryAccess));
            CollapsedHeaderView.applyCollapsed(this.headerView, temporaryAccess);
        }
        if ((dirtyFlags & 16513) != 0) {
            // A null selectedPeriod value reaches the seek bar only when this mask matches and the
            // model or its field is missing.
            this.seekBar.setCurrentValue(selectedPeriodValue);
        }
        if ((dirtyFlags & 20608) != 0) {
            this.seekBar.setValues(periodOptions);
        }
        if ((dirtyFlags & 17536) != 0) {
            // The until-text and title come from getters. They change only when the model reports
            // id 2 or 3, a selectedPeriod or isTemporaryAccess change marks bits 1024 and 2048, or
            // the model is replaced.
            this.headerView.setCountText(accessUntilText);
        }
        if ((dirtyFlags & 18560) != 0) {
            this.headerView.setHeaderText(accessTitle);
        }
        if ((dirtyFlags & 16544) != 0) {
            // accessLayout is visible only while accessEnabled is true. A missing view model or
            // field counts as false.
            this.progressContainer.setVisibility(BindingAdapters.visibility(accessEnabled));
        }
        if ((dirtyFlags & 24704) != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 16516) != 0) {
            // footerText shows periodMessage. A missing model or field passes null to setText.
            TextViewBindingAdapter.setText(this.footerText, nameValue);
        }
        if ((dirtyFlags & 16520) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, flagThreeChecked);
        }
        // checkBoxFour shows allowFlagOne, the same field that firstCheckListener writes back to.
        if ((dirtyFlags & 16576) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, flagOneChecked);
        }
    }
}
