/*
 * Binds a SimInfoViewModel and an SmsSettingsFragment to a layout of three collapsible headers,
 * two text rows and two radio options. Setters and change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, reads just the model
 * fields whose bits are set, re-registers listeners on them and pushes the values into the views.
 * Clicks go the other way through ClickListener instances into onItemClicked and on to the
 * fragment, while three InverseBindingListener fields copy each header's collapsed state back into
 * the model.
 */
package ru.dranovik.prizrak.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel;
import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment;
import ru.dranovik.prizrak.views.CollapsedHeaderBinder;
import ru.dranovik.prizrak.views.CollapsedHeaderView;

public class SmsSettingsBinding extends SmsSettingsFragmentBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array; slots 10 and 11 are passed to the superclass constructor as the toolbar FrameLayout
     * and the title TextView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
    }

    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final CollapsedHeaderView firstHeaderView;
    private final TextView firstTitleView;
    private final CollapsedHeaderView secondHeaderView;
    private final TextView secondTitleView;
    private final CollapsedHeaderView thirdHeaderView;
    private final RadioGroup optionsGroup;
    private final RadioButton firstOption;
    private final RadioButton secondOption;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener fifthClickListener;
    /**
     * Write-back for the first header: when its collapsed state changes, the value from
     * getCollapsed is stored in viewModel.showSimSection, the same flag executeBindings reads to
     * drive that header and firstTitleView; with no model or no such field the change is dropped.
     */
    private InverseBindingListener toolbarCollapsedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean showSection = firstHeaderView.getCollapsed();
            SimInfoViewModel modelViewModel = SmsSettingsBinding.this.viewModel;
            boolean modelViewModelNotNull = (modelViewModel != null);
            if (modelViewModelNotNull) {
                ObservableBoolean showSimSection = modelViewModel.showSimSection;
                boolean viewModelShowSimSectionNotNull = (showSimSection != null);

                if (viewModelShowSimSectionNotNull)
                    showSimSection.set(showSection);
            }
        }
    };
    /**
     * Same write-back for the second header, into showSimOneSection, the flag behind
     * secondHeaderView and secondTitleView.
     */
    private InverseBindingListener headerCollapsedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean showSection = secondHeaderView.getCollapsed();
            SimInfoViewModel modelViewModel = SmsSettingsBinding.this.viewModel;
            boolean modelViewModelNotNull = (modelViewModel != null);
            if (modelViewModelNotNull) {
                ObservableBoolean showSimOneSection = modelViewModel.showSimOneSection;
                boolean viewModelShowSimOneSectionNotNull = (showSimOneSection != null);

                if (viewModelShowSimOneSectionNotNull)
                    showSimOneSection.set(showSection);
            }
        }
    };
    /**
     * Same write-back for the third header, into showSimTwoSection, which also decides whether
     * optionsGroup is shown.
     */
    private InverseBindingListener thirdCollapsedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean showSection = thirdHeaderView.getCollapsed();
            SimInfoViewModel modelViewModel = SmsSettingsBinding.this.viewModel;
            boolean modelViewModelNotNull = (modelViewModel != null);
            if (modelViewModelNotNull) {
                ObservableBoolean showSimTwoSection = modelViewModel.showSimTwoSection;
                boolean viewModelShowSimTwoSection = (showSimTwoSection != null);

                if (viewModelShowSimTwoSection)
                    showSimTwoSection.set(showSection);
            }
        }
    };
    /**
     * Bit 1 << n marks local field n, so 0x1 to 0x800 are the twelve model observables, 0x1000 the
     * model itself, 0x2000 the fragment and 0x4000 a full invalidation; 0x8000 to 0x100000 are set
     * only inside executeBindings to record which way a derived condition went. Starting at -1
     * marks everything pending until the constructor's invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    public SmsSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 12 is the size of the bindings array that mapBindings fills, one slot for each indexed
        // view 0 to 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12,
                sIncludes, sViewsWithIds));
    }

    private SmsSettingsBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // 13 is the number of observable local fields this binding can register, ids 0 to 12,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 13
                , (TextView) bindings[11]
                , (FrameLayout) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used so mapBindings could find this view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.firstHeaderView = (CollapsedHeaderView) bindings[2];
        this.firstHeaderView.setTag(null);
        this.firstTitleView = (TextView) bindings[3];
        this.firstTitleView.setTag(null);
        this.secondHeaderView = (CollapsedHeaderView) bindings[4];
        this.secondHeaderView.setTag(null);
        this.secondTitleView = (TextView) bindings[5];
        this.secondTitleView.setTag(null);
        this.thirdHeaderView = (CollapsedHeaderView) bindings[6];
        this.thirdHeaderView.setTag(null);
        this.optionsGroup = (RadioGroup) bindings[7];
        this.optionsGroup.setTag(null);
        this.firstOption = (RadioButton) bindings[8];
        this.firstOption.setTag(null);
        this.secondOption = (RadioButton) bindings[9];
        this.secondOption.setTag(null);
        setRootTag(view);
        // Each listener carries this binding and an id that onItemClicked switches on: id 1 is set
        // on iconView, 2 on firstTitleView, 3 on secondTitleView, 4 on firstOption and 5 on
        // secondOption, as wired in executeBindings.
        this.firstClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 4);
        this.thirdClickListener = new ClickListener(this, 1);
        this.fourthClickListener = new ClickListener(this, 5);
        this.fifthClickListener = new ClickListener(this, 2);
        // Schedules the first pass; without it no listener would be attached and no view filled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the starting -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is part of every model and view mask tested in executeBindings, so this one
            // bit makes the next pass read and apply every field and attach the click and header
            // listeners again.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each case sets bit 1 <<
        // localFieldId; for example, id 3 (simTwoNumber) sets 0x8. Returning true asks for a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStringField1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeStringField4((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStringField3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStringField4Alt((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeStringField5((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeStringField6((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeBooleanField7((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeBooleanField8((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeBooleanField9((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeBooleanField10((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeBooleanField11((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModel((SimInfoViewModel) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModel(SimInfoViewModel ViewModel, int fieldId) {
        // Only this path sets 0x1000, which every field mask in executeBindings includes, so a
        // whole-model change re-reads all twelve fields.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is gsmCode, which feeds the firstTitleView text.
     */
    private boolean onChangeStringField4(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is dualSimFlag, the first input of showThirdHeader and of the options group's
     * visibility.
     */
    private boolean onChangeBooleanField7(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is phoneNumber, which feeds the secondTitleView text.
     */
    private boolean onChangeStringField5(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is showSimTwoSection, which sets the third header's collapsed state and the
     * options group's visibility.
     */
    private boolean onChangeBooleanField10(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is samePhoneAsSimOne, which sets firstOption's checked state.
     */
    private boolean onChangeBooleanField0(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is simOneName, which becomes firstOption's text.
     */
    private boolean onChangeStringField6(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is simOneNumber, which enables firstOption and feeds the dual-SIM condition.
     */
    private boolean onChangeStringField1(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is samePhoneAsSimTwo, which sets secondOption's checked state.
     */
    private boolean onChangeBooleanField11(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is simTwoName, which becomes secondOption's text.
     */
    private boolean onChangeStringField4Alt(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is simTwoNumber, which enables secondOption and feeds showThirdHeader.
     */
    private boolean onChangeStringField3(ObservableField<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is showSimSection, which drives the first header and firstTitleView's visibility.
     */
    private boolean onChangeBooleanField8(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is showSimOneSection, which drives the second header and secondTitleView's
     * visibility.
     */
    private boolean onChangeBooleanField9(ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // 127 is the id of the fragment variable, 241 the id of the view model variable
    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any other id gives false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((SmsSettingsFragment) object);
        } else if (241 == variableId) {
            setViewModel((SimInfoViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(SmsSettingsFragment Fragment) {
        // The fragment is read only when a click arrives, so its bit 0x2000 lies outside the
        // 0x5fff mask and a fragment-only pass touches no view.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimInfoViewModel ViewModel) {
        // Registering the model as local field 12 replaces the listener on the previous model, so
        // onChangeViewModel reacts only to the current one.
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Receives the ids given to the ClickListener instances, and each case does nothing while no
     * fragment is set. Case 1 needs only popBack, which it reaches through the BaseFragment type.
     */
    @Override
    public final void onItemClicked(int itemId, View clickedView) {
        switch (itemId) {
            case 1: {
                BaseFragment Fragment = this.fragment;
                boolean fragmentNotNul = (Fragment != null);
                if (fragmentNotNul) {
                    Fragment.popBack();
                }
                break;
            }
            case 2: {
                SmsSettingsFragment Fragment = this.fragment;
                boolean fragmentNotNul = (Fragment != null);
                if (fragmentNotNul) {
                    Fragment.openSystemPhoneDialog();
                }
                break;
            }
            case 3: {
                SmsSettingsFragment Fragment = this.fragment;
                boolean fragmentNotNul = (Fragment != null);
                if (fragmentNotNul) {
                    Fragment.onSmsSettingsClick();
                }
                break;
            }
            case 4: {
                SmsSettingsFragment Fragment = this.fragment;
                boolean fragmentNotNul = (Fragment != null);
                if (fragmentNotNul) {
                    Fragment.enableSms();
                }
                break;
            }
            case 5: {
                SmsSettingsFragment Fragment = this.fragment;
                boolean fragmentNotNul = (Fragment != null);
                if (fragmentNotNul) {
                    Fragment.disableSms();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model reference.
        SimInfoViewModel viewModel = this.viewModel;
        boolean ViewModelNotNull = (viewModel != null);
        boolean viewModelSamePhoneAsSimTwoValue;
        String viewModelSimTwoNumberValue;
        String viewModelSimOneNumberValue;
        boolean viewModelShowSimSectionValue;
        boolean viewModelDualSimFlagValue;
        String viewModelSimOneNameValue;
        ObservableField<String> viewModelSimTwoNumber;
        String viewModelGsmCodeValue;
        String viewModelPhoneNumberValue;
        ObservableField<String> viewModelSimOneNumber;
        boolean viewModelSamePhoneAsSimOneValue;
        boolean viewModelShowSimOneSectionValue;
        boolean viewModelSimOneNumberValueNotNull;
        ObservableBoolean viewModelShowSimTwoSection;
        boolean viewModelShowSimTwoSectionValue;
        String viewModelSimTwoNameValue;
        boolean viewModelSimTwoNumberValueNotNull;

        // Skips every model read when only the fragment bit 0x2000 is set; the else branch gives
        // the locals defaults that no later step applies, because each apply step tests a mask
        // inside 0x5fff or a derived bit set only in this branch.
        if ((dirtyFlags & 0x5fffL) != 0) {
            if ((dirtyFlags & 0x00005001L) != 0) {
                ObservableBoolean viewModelSamePhoneAsSimOne;
                if (ViewModelNotNull) {
                    viewModelSamePhoneAsSimOne = viewModel.samePhoneAsSimOne;
                } else {
                    viewModelSamePhoneAsSimOne = null;
                }
                // Registering the current observable, or null when there is no model, as local
                // field 0 ties onChangeBooleanField0 to the field now shown; each block below does
                // the same with its own id.
                updateRegistration(0, viewModelSamePhoneAsSimOne);

                if (viewModelSamePhoneAsSimOne != null) {
                    viewModelSamePhoneAsSimOneValue = viewModelSamePhoneAsSimOne.get();
                } else {
                    // A missing model or field reads as false here, and the string fields below
                    // read as null.
                    viewModelSamePhoneAsSimOneValue = false;
                }
            } else {
                viewModelSamePhoneAsSimOneValue = false;
            }
            if ((dirtyFlags & 0x00005002L) != 0) {
                if (ViewModelNotNull) {
                    viewModelSimOneNumber = viewModel.simOneNumber;
                } else {
                    viewModelSimOneNumber = null;
                }
                updateRegistration(1, viewModelSimOneNumber);

                if (viewModelSimOneNumber != null) {
                    viewModelSimOneNumberValue = viewModelSimOneNumber.get();
                } else {
                    viewModelSimOneNumberValue = null;
                }
                // isEmpty treats null and "" alike, so firstOption is enabled only for a non-empty
                // number: "123" gives true, and "" or null gives false.
                viewModelSimOneNumberValueNotNull = !TextUtils.isEmpty(viewModelSimOneNumberValue);
            } else {
                viewModelSimOneNumber = null;
                viewModelSimOneNumberValue = null;
                viewModelSimOneNumberValueNotNull = false;
            }
            if ((dirtyFlags & 0x00005004L) != 0) {
                ObservableField<String> viewModelGsmCode;
                if (ViewModelNotNull) {
                    viewModelGsmCode = viewModel.gsmCode;
                } else {
                    viewModelGsmCode = null;
                }
                updateRegistration(2, viewModelGsmCode);

                if (viewModelGsmCode != null) {
                    viewModelGsmCodeValue = viewModelGsmCode.get();
                } else {
                    viewModelGsmCodeValue = null;
                }
            } else {
                viewModelGsmCodeValue = null;
            }
            if ((dirtyFlags & 0x00005008L) != 0) {
                if (ViewModelNotNull) {
                    viewModelSimTwoNumber = viewModel.simTwoNumber;
                } else {
                    viewModelSimTwoNumber = null;
                }
                updateRegistration(3, viewModelSimTwoNumber);

                if (viewModelSimTwoNumber != null) {
                    viewModelSimTwoNumberValue = viewModelSimTwoNumber.get();
                } else {
                    viewModelSimTwoNumberValue = null;
                }
                // Same empty-string rule as for simOneNumber; the result enables secondOption and
                // feeds showThirdHeader.
                viewModelSimTwoNumberValueNotNull = !TextUtils.isEmpty(viewModelSimTwoNumberValue);
            } else {
                viewModelSimTwoNumber = null;
                viewModelSimTwoNumberValue = null;
                viewModelSimTwoNumberValueNotNull = false;
            }
            if ((dirtyFlags & 0x00005010L) != 0) {
                ObservableField<String> viewModelSimTwoName;
                if (ViewModelNotNull) {
                    viewModelSimTwoName = viewModel.simTwoName;
                } else {
                    viewModelSimTwoName = null;
                }
                updateRegistration(4, viewModelSimTwoName);

                if (viewModelSimTwoName != null) {
                    viewModelSimTwoNameValue = viewModelSimTwoName.get();
                } else {
                    viewModelSimTwoNameValue = null;
                }
            } else {
                viewModelSimTwoNameValue = null;
            }
            if ((dirtyFlags & 0x00005020L) != 0) {
                ObservableField<String> viewModelPhoneNumber;
                if (ViewModelNotNull) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                } else {
                    viewModelPhoneNumber = null;
                }
                updateRegistration(5, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberValue = viewModelPhoneNumber.get();
                } else {
                    viewModelPhoneNumberValue = null;
                }
            } else {
                viewModelPhoneNumberValue = null;
            }
            if ((dirtyFlags & 0x00005040L) != 0) {
                ObservableField<String> viewModelSimOneName;
                if (ViewModelNotNull) {
                    viewModelSimOneName = viewModel.simOneName;
                } else {
                    viewModelSimOneName = null;
                }
                updateRegistration(6, viewModelSimOneName);

                if (viewModelSimOneName != null) {
                    viewModelSimOneNameValue = viewModelSimOneName.get();
                } else {
                    viewModelSimOneNameValue = null;
                }
            } else {
                viewModelSimOneNameValue = null;
            }
            // 0x548a joins the model, invalidation, simOneNumber, simTwoNumber, dualSimFlag and
            // showSimTwoSection bits, which are all the inputs of the options-group condition.
            if ((dirtyFlags & 0x0000548aL) != 0) {
                ObservableBoolean viewModelDualSimFlag;
                if (ViewModelNotNull) {
                    viewModelDualSimFlag = viewModel.dualSimFlag;
                } else {
                    viewModelDualSimFlag = null;
                }
                updateRegistration(7, viewModelDualSimFlag);

                if (viewModelDualSimFlag != null) {
                    viewModelDualSimFlagValue = viewModelDualSimFlag.get();
                } else {
                    viewModelDualSimFlagValue = false;
                }
                if ((dirtyFlags & 0x0000548aL) != 0) {
                    if (viewModelDualSimFlagValue) {
                        // 0x10000 records that the flag is true, so the simOneNumber read below
                        // runs even when 0x2 was clean and the block above skipped it.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelDualSimFlagValue = false;
            }
            if ((dirtyFlags & 0x00005100L) != 0) {
                ObservableBoolean viewModelShowSimSection;
                if (ViewModelNotNull) {
                    viewModelShowSimSection = viewModel.showSimSection;
                } else {
                    viewModelShowSimSection = null;
                }
                updateRegistration(8, viewModelShowSimSection);

                if (viewModelShowSimSection != null) {
                    viewModelShowSimSectionValue = viewModelShowSimSection.get();
                } else {
                    viewModelShowSimSectionValue = false;
                }
            } else {
                viewModelShowSimSectionValue = false;
            }
            if ((dirtyFlags & 0x00005200L) != 0) {
                ObservableBoolean viewModelShowSimOneSection;
                if (ViewModelNotNull) {
                    viewModelShowSimOneSection = viewModel.showSimOneSection;
                } else {
                    viewModelShowSimOneSection = null;
                }
                updateRegistration(9, viewModelShowSimOneSection);

                if (viewModelShowSimOneSection != null) {
                    viewModelShowSimOneSectionValue = viewModelShowSimOneSection.get();
                } else {
                    viewModelShowSimOneSectionValue = false;
                }
            } else {
                viewModelShowSimOneSectionValue = false;
            }
            if ((dirtyFlags & 0x00005400L) != 0) {
                if (ViewModelNotNull) {
                    viewModelShowSimTwoSection = viewModel.showSimTwoSection;
                } else {
                    viewModelShowSimTwoSection = null;
                }
                updateRegistration(10, viewModelShowSimTwoSection);

                if (viewModelShowSimTwoSection != null) {
                    viewModelShowSimTwoSectionValue = viewModelShowSimTwoSection.get();
                } else {
                    viewModelShowSimTwoSectionValue = false;
                }
            } else {
                viewModelShowSimTwoSection = null;
                viewModelShowSimTwoSectionValue = false;
            }
            if ((dirtyFlags & 0x00005800L) != 0) {
                ObservableBoolean viewModelSamePhoneAsSimTwo;
                if (ViewModelNotNull) {
                    viewModelSamePhoneAsSimTwo = viewModel.samePhoneAsSimTwo;
                } else {
                    viewModelSamePhoneAsSimTwo = null;
                }
                updateRegistration(11, viewModelSamePhoneAsSimTwo);

                if (viewModelSamePhoneAsSimTwo != null) {
                    viewModelSamePhoneAsSimTwoValue = viewModelSamePhoneAsSimTwo.get();
                } else {
                    viewModelSamePhoneAsSimTwoValue = false;
                }
            } else {
                viewModelSamePhoneAsSimTwoValue = false;
            }
        } else {
            viewModelSamePhoneAsSimTwoValue = false;
            viewModelShowSimOneSectionValue = false;
            viewModelShowSimTwoSection = null;
            viewModelSamePhoneAsSimOneValue = false;
            viewModelSimOneNumber = null;
            viewModelSimTwoNameValue = null;
            viewModelPhoneNumberValue = null;
            viewModelGsmCodeValue = null;
            viewModelSimTwoNumber = null;
            viewModelSimOneNameValue = null;
            viewModelDualSimFlagValue = false;
            viewModelShowSimSectionValue = false;
            viewModelShowSimTwoSectionValue = false;
            viewModelSimOneNumberValue = null;
            viewModelSimOneNumberValueNotNull = false;
            viewModelSimTwoNumberValue = null;
            viewModelSimTwoNumberValueNotNull = false;
        }
        if ((dirtyFlags & 0x00010000L) != 0) {
            if (ViewModelNotNull) {
                // When only dualSimFlag changed, viewModelSimOneNumber is still null at this
                // point, so the field is fetched and registered now; the ternary falls back to the
                // earlier value when there is no field to read.
                viewModelSimOneNumber = viewModel.simOneNumber;
            }
            updateRegistration(1, viewModelSimOneNumber);

            viewModelSimOneNumberValueNotNull = !TextUtils.isEmpty(
                    viewModelSimOneNumber != null ? viewModelSimOneNumber.get() : viewModelSimOneNumberValue);
        }
        boolean dualSimWithSimOneNumber;
        if ((dirtyFlags & 0x0000548aL) != 0) {
            if (viewModelDualSimFlagValue) {
                // Example: dualSimFlag true with simOneNumber "123" gives true and sets 0x100000
                // below; dualSimFlag false gives false without looking at the number.
                dualSimWithSimOneNumber = viewModelSimOneNumberValueNotNull;
            } else {
                dualSimWithSimOneNumber = false;
            }
            if ((dirtyFlags & 0x0000548aL) != 0) {
                if (dualSimWithSimOneNumber) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            dualSimWithSimOneNumber = false;
        }
        // 0x100000 pulls in simTwoNumber the same lazy way, and only once the first condition
        // holds.
        if ((dirtyFlags & 0x00100000L) != 0) {
            if (ViewModelNotNull) {
                viewModelSimTwoNumber = viewModel.simTwoNumber;
            }
            updateRegistration(3, viewModelSimTwoNumber);

            viewModelSimTwoNumberValueNotNull = !TextUtils.isEmpty(
                    viewModelSimTwoNumber != null ? viewModelSimTwoNumber.get() : viewModelSimTwoNumberValue);
        }
        boolean showThirdHeader;
        if ((dirtyFlags & 0x0000548aL) != 0) {
            // showThirdHeader needs dualSimFlag plus two non-empty numbers; with "123" and "" it
            // is false and 0x20000 is set.
            if (dualSimWithSimOneNumber) {
                showThirdHeader = viewModelSimTwoNumberValueNotNull;
            } else {
                showThirdHeader = false;
            }
            if ((dirtyFlags & 0x0000548aL) != 0) {
                if (showThirdHeader) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            showThirdHeader = false;
        }
        if ((dirtyFlags & 0x00040000L) != 0) {
            if (ViewModelNotNull) {
                // showSimTwoSection is fetched here when the third header is shown, so its value
                // is present even if 0x400 was clean.
                viewModelShowSimTwoSection = viewModel.showSimTwoSection;
            }
            updateRegistration(10, viewModelShowSimTwoSection);

            if (viewModelShowSimTwoSection != null) {
                viewModelShowSimTwoSectionValue = viewModelShowSimTwoSection.get();
            }
        }
        long optionsGroupDirtyFlags = dirtyFlags & 0x0000548aL;
        // This parses as (optionsGroupDirtyFlags != 0 && showThirdHeader) ? showSimTwoSection :
        // false, so the group is shown only under a visible third header whose section flag is
        // set. With all inputs true it gives true, and a false showSimTwoSection gives false.
        boolean showOptionsGroup = optionsGroupDirtyFlags != 0 && showThirdHeader ? viewModelShowSimTwoSectionValue : false;

        // Only invalidateAll sets 0x4000, so the click listeners and header write-back callbacks
        // are attached on full passes, not on every field change.
        if ((dirtyFlags & 0x00004000L) != 0) {
            this.iconView.setOnClickListener(thirdClickListener);
            CollapsedHeaderBinder.bindHeaderListener(firstHeaderView, null, toolbarCollapsedCallback);
            this.firstTitleView.setOnClickListener(fifthClickListener);
            CollapsedHeaderBinder.bindHeaderListener(secondHeaderView, null, headerCollapsedCallback);
            this.secondTitleView.setOnClickListener(firstClickListener);
            CollapsedHeaderBinder.bindHeaderListener(thirdHeaderView, null, thirdCollapsedCallback);
            this.firstOption.setOnClickListener(secondClickListener);
            this.secondOption.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x00005100L) != 0) {
            // The header's collapsed state and firstTitleView's visibility both follow
            // showSimSection, the flag toolbarCollapsedCallback writes, so the two directions stay
            // in step.
            CollapsedHeaderView.applyCollapsed(firstHeaderView, viewModelShowSimSectionValue);
            firstTitleView.setVisibility(BindingAdapters.visibility(viewModelShowSimSectionValue));
        }
        if ((dirtyFlags & 0x00005004L) != 0) {
            TextViewBindingAdapter.setText(firstTitleView, viewModelGsmCodeValue);
        }
        if ((dirtyFlags & 0x00005200L) != 0) {
            CollapsedHeaderView.applyCollapsed(secondHeaderView, viewModelShowSimOneSectionValue);
            secondTitleView.setVisibility(BindingAdapters.visibility(viewModelShowSimOneSectionValue));
        }
        if ((dirtyFlags & 0x00005020L) != 0) {
            TextViewBindingAdapter.setText(secondTitleView, viewModelPhoneNumberValue);
        }
        // 0x508a leaves out 0x400, because the header's visibility does not depend on
        // showSimTwoSection; only its collapsed state does.
        if ((dirtyFlags & 0x0000508aL) != 0) {
            thirdHeaderView.setVisibility(BindingAdapters.visibility(showThirdHeader));
        }
        if ((dirtyFlags & 0x00005400L) != 0) {
            CollapsedHeaderView.applyCollapsed(thirdHeaderView, viewModelShowSimTwoSectionValue);
        }
        // Reuses the mask taken above, so visibility is reapplied whenever any input of
        // showOptionsGroup was dirty.
        if (optionsGroupDirtyFlags != 0) {
            optionsGroup.setVisibility(BindingAdapters.visibility(showOptionsGroup));
        }
        if ((dirtyFlags & 0x00005001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(firstOption, viewModelSamePhoneAsSimOneValue);
        }
        if ((dirtyFlags & 0x00005002L) != 0) {
            // An empty simOneNumber disables firstOption without changing its checked state, which
            // comes from samePhoneAsSimOne.
            firstOption.setEnabled(viewModelSimOneNumberValueNotNull);
        }
        if ((dirtyFlags & 0x00005040L) != 0) {
            TextViewBindingAdapter.setText(firstOption, viewModelSimOneNameValue);
        }
        if ((dirtyFlags & 0x00005800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(secondOption, viewModelSamePhoneAsSimTwoValue);
        }
        if ((dirtyFlags & 0x00005008L) != 0) {
            secondOption.setEnabled(viewModelSimTwoNumberValueNotNull);
        }
        if ((dirtyFlags & 0x00005010L) != 0) {
            TextViewBindingAdapter.setText(secondOption, viewModelSimTwoNameValue);
        }
    }
}
