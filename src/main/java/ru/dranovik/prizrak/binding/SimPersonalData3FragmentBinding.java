/*
 * Keeps a form of edit texts, check boxes and spinners in step with the observable fields of a
 * PersonalDataViewModel, in both directions, and sends three clicks to a SimPersonalData3Fragment.
 * When a registered observable changes, onFieldChange routes it by slot to an onChange method.
 * That method sets one bit in mDirtyFlags, and the base class then schedules executeBindings,
 * which reads only the dirty fields and pushes them into the views. When the user edits a view,
 * the InverseBindingListener for that view reads its value and sets it on the current model's
 * field, which in turn marks the field dirty. mDirtyFlags is shared between these paths and
 * guarded by synchronized(this). The constructor's invalidateAll schedules the first full pass,
 * which also installs the click listeners and text watchers. setViewModel registers the model at
 * slot 41 so that its whole-object changes rebind every field.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.personaldata.SpinnerHelper;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * Implements ClickCallback so that the three ClickListener objects built in the constructor can
 * hand each click back to onItemClicked, tagged with the index they were created with.
 */
public class SimPersonalData3FragmentBinding extends SimPersonalDataFragmentBinding implements ClickListener.ClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings still places them in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 57 and 58 are the last two of the 59 slots the public constructor asks for; the
        // private constructor passes bindings[57] and bindings[58] on to the superclass.
        sViewsWithIds.put(R.id.title, 57);
        sViewsWithIds.put(R.id.devider, 58);
    }

    // listeners
    private InverseBindingListener mPersonalDataCallback = new InverseBindingListener() {
        // Writes the selection of localityTypeSpinner into residenceApartmentType. executeBindings
        // gives this listener to SpinnerHelper.setItems for the same spinner and field, so the two
        // form one two-way pair.
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceApartmentType
            String value = SpinnerHelper.getSelectedItem(localityTypeSpinner);
            // mViewModel is read each time the listener fires instead of being captured, so after
            // setViewModel the listener writes into the new model without being installed again.
            PersonalDataViewModel viewModel = mViewModel;
            // The listener can fire while no view model is set; in that case the selection is
            // dropped, not stored.
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceApartmentType;
                if (field != null) {
                    // Setting the field notifies its registration at slot 16, which sets dirty bit
                    // 0x10000 and schedules a pass that hands the same value back to the spinner.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of streetTypeSpinner and residenceLocalityType; the
     * setItems call for that spinner in executeBindings receives this listener.
     */
    private InverseBindingListener residenceLocalityTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceLocalityType
            String value = SpinnerHelper.getSelectedItem(streetTypeSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // A null field means there is nowhere to store the value, and it is discarded
                // without error.
                ObservableField<String> field = viewModel.residenceLocalityType;
                if (field != null) {
                    // Slot 22 maps to bit 0x400000, which rebinds streetTypeSpinner with the
                    // localityTypeOptions list and this selection.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of buildingTypeSpinner and residenceBuildingType.
     */
    private InverseBindingListener residenceBuildingTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceBuildingType
            String value = SpinnerHelper.getSelectedItem(buildingTypeSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceBuildingType;
                if (field != null) {
                    // Lands at slot 2, bit 4. The block for that bit also re-reads
                    // buildingTypeOptions because its mask includes 0x80000000.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of apartmentTypeSpinner and residenceRegionType. The
     * spinner's items come from countryOptions.
     */
    private InverseBindingListener residenceRegionTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceRegionType
            String value = SpinnerHelper.getSelectedItem(apartmentTypeSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceRegionType;
                if (field != null) {
                    // Slot 11, bit 0x800. The countryOptions block re-reads the list whenever this
                    // bit is set.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of foreignCitizenshipSpinner and residenceStreetType. The
     * spinner's items come from streetTypeOptions.
     */
    private InverseBindingListener residenceStreetTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceStreetType
            String value = SpinnerHelper.getSelectedItem(foreignCitizenshipSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceStreetType;
                if (field != null) {
                    // Slot 36, bit 0x1000000000, which is one of the three bits in the
                    // streetTypeOptions mask 0xa1400000020.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView11 into registrationDistrict. executeBindings installs it as
     * this edit text's text watcher only on the full-invalidation pass.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationDistrict
            String value = TextViewBindingAdapter.getTextString(mboundView11);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationDistrict;
                if (field != null) {
                    // Slot 1, bit 2, rebinds mboundView11 with the value just typed.
                    // TextViewBindingAdapter.setText skips text whose contents have not changed,
                    // so the echo does not reset the cursor.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView14 into registrationLocality, registered at slot 37.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationLocality
            String value = TextViewBindingAdapter.getTextString(mboundView14);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationLocality;
                if (field != null) {
                    // Bit 0x2000000000 triggers the registrationLocality block and the setText for
                    // mboundView14.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView17 into registrationStreet, slot 17, bit 0x20000.
     */
    private InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationStreet
            String value = TextViewBindingAdapter.getTextString(mboundView17);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationStreet;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView19 into registrationHouse, slot 39, bit 0x8000000000.
     */
    private InverseBindingListener mboundView19androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationHouse
            String value = TextViewBindingAdapter.getTextString(mboundView19);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationHouse;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView22 into registrationBuilding, slot 15, bit 0x8000.
     */
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationBuilding
            String value = TextViewBindingAdapter.getTextString(mboundView22);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationBuilding;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView25 into registrationApartment, slot 10, bit 0x400.
     */
    private InverseBindingListener mboundView25androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationApartment
            String value = TextViewBindingAdapter.getTextString(mboundView25);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationApartment;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the checked state of the check box mboundView27 into sameAddress. The rebind that
     * follows uses this value to show or hide the group of views tied to !sameAddress.
     */
    private InverseBindingListener mboundView27androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sameAddress
            boolean value = mboundView27.isChecked();
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean field = viewModel.sameAddress;
                if (field != null) {
                    // Slot 9, bit 0x200. That bit re-applies the checked state and the visibility
                    // of ten views, among them mboundView35 through mboundView50.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView29 into residencePostcode, slot 28, bit 0x10000000.
     */
    private InverseBindingListener mboundView29androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residencePostcode
            String value = TextViewBindingAdapter.getTextString(mboundView29);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residencePostcode;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView32 into residenceRegion, slot 8, bit 0x100.
     */
    private InverseBindingListener mboundView32androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceRegion
            String value = TextViewBindingAdapter.getTextString(mboundView32);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceRegion;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView34 into residenceDistrict, slot 40. Its bit 0x10000000000 falls
     * in the top hex digit, which is why the masks for this field start with 0xb.
     */
    private InverseBindingListener mboundView34androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceDistrict
            String value = TextViewBindingAdapter.getTextString(mboundView34);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceDistrict;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView38 into residenceLocality, slot 23, bit 0x800000.
     */
    private InverseBindingListener mboundView38androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceLocality
            String value = TextViewBindingAdapter.getTextString(mboundView38);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceLocality;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView42 into residenceStreet, slot 20, bit 0x100000.
     */
    private InverseBindingListener mboundView42androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceStreet
            String value = TextViewBindingAdapter.getTextString(mboundView42);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceStreet;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView45 into residenceHouse, slot 35, bit 0x800000000.
     */
    private InverseBindingListener mboundView45androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceHouse
            String value = TextViewBindingAdapter.getTextString(mboundView45);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceHouse;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView49 into residenceBuilding, slot 27, bit 0x8000000.
     */
    private InverseBindingListener mboundView49androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceBuilding
            String value = TextViewBindingAdapter.getTextString(mboundView49);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceBuilding;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView53 into residenceApartment, slot 7, bit 0x80.
     */
    private InverseBindingListener mboundView53androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residenceApartment
            String value = TextViewBindingAdapter.getTextString(mboundView53);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.residenceApartment;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the checked state of mboundView54 into agreementChecked. On the next pass this value
     * also enables or disables saveButton, so checking the box is what makes the save button
     * usable.
     */
    private InverseBindingListener mboundView54androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked
            boolean value = mboundView54.isChecked();
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean field = viewModel.agreementChecked;
                if (field != null) {
                    // Slot 24, bit 0x1000000; the block under mask 0xa0001000000 applies the value
                    // both to saveButton.setEnabled and to the check box itself.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView6 into registrationPostcode, slot 6, bit 0x40.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationPostcode
            String value = TextViewBindingAdapter.getTextString(mboundView6);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationPostcode;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies the text of mboundView9 into registrationRegion, slot 0, bit 1.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationRegion
            String value = TextViewBindingAdapter.getTextString(mboundView9);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationRegion;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of countrySpinner and registrationApartmentType. The
     * spinner's items are the apartmentTypeOptions list, the same list localityTypeSpinner uses.
     */
    private InverseBindingListener registrationApartmentTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationApartmentType
            String value = SpinnerHelper.getSelectedItem(countrySpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationApartmentType;
                if (field != null) {
                    // Slot 3, bit 8, which is included in the apartmentTypeOptions mask
                    // 0xa0004010008.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of documentTypeSpinner and registrationLocalityType, with
     * items from localityTypeOptions.
     */
    private InverseBindingListener registrationLocalityTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationLocalityType
            String value = SpinnerHelper.getSelectedItem(documentTypeSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationLocalityType;
                if (field != null) {
                    // Slot 32, bit 0x100000000, which is part of the localityTypeOptions mask
                    // 0xa0100600000.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of documentIssuerSpinner and registrationBuildingType,
     * with items from buildingTypeOptions.
     */
    private InverseBindingListener registrationBuildingTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationBuildingType
            String value = SpinnerHelper.getSelectedItem(documentIssuerSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationBuildingType;
                if (field != null) {
                    // Slot 13, bit 0x2000, which is also tested by the buildingTypeOptions mask
                    // 0xa0080002004.
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of citizenshipSpinner and registrationRegionType, with
     * items from countryOptions.
     */
    private InverseBindingListener registrationRegionTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationRegionType
            String value = SpinnerHelper.getSelectedItem(citizenshipSpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationRegionType;
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Two-way pair between the selection of registrationCountrySpinner and registrationStreetType,
     * with items from streetTypeOptions.
     */
    private InverseBindingListener registrationStreetTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationStreetType
            String value = SpinnerHelper.getSelectedItem(registrationCountrySpinner);
            PersonalDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.registrationStreetType;
                if (field != null) {
                    // Slot 34, bit 0x400000000, which makes the next pass re-read both
                    // streetTypeOptions and this selection.
                    field.set(value);
                }
            }
        }
    };

    /**
     * Holds one bit per tracked item. Bit n belongs to observable slot n (0 to 41), bit 42 to the
     * fragment and bit 43 to a full invalidation. It starts with every bit set; the constructor's
     * invalidateAll then replaces that with bit 43 alone. Every read and write of it is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;
    /**
     * Receives mCallback1, so a tap on it arrives as onItemClicked(1) and pops the fragment.
     */
    private final ImageView mboundView1;
    /**
     * Views that the superclass does not expose, named after their slot in the bindings array.
     * Each FixedTextInputEditText gets a two-way text binding plus the editable flag.
     */
    private final FixedTextInputEditText mboundView11;
    private final FixedTextInputEditText mboundView14;
    private final FixedTextInputEditText mboundView17;
    private final FixedTextInputEditText mboundView19;
    private final FixedTextInputEditText mboundView22;
    private final FixedTextInputEditText mboundView25;
    /**
     * Two-way bound to sameAddress through CompoundButtonBindingAdapter.
     */
    private final CheckBox mboundView27;
    private final FixedTextInputEditText mboundView29;
    private final FixedTextInputEditText mboundView32;
    private final FixedTextInputEditText mboundView34;
    /**
     * mboundView35, 39, 43, 46 and 50 are bound only to visibility, from !sameAddress.
     */
    private final FrameLayout mboundView35;
    private final FixedTextInputEditText mboundView38;
    private final FrameLayout mboundView39;
    private final FixedTextInputEditText mboundView42;
    private final FrameLayout mboundView43;
    private final FixedTextInputEditText mboundView45;
    private final FrameLayout mboundView46;
    private final FixedTextInputEditText mboundView49;
    private final FrameLayout mboundView50;
    private final FixedTextInputEditText mboundView53;
    /**
     * Two-way bound to agreementChecked. Its value also drives saveButton.setEnabled.
     */
    private final CheckBox mboundView54;
    private final FixedTextInputEditText mboundView6;
    private final FixedTextInputEditText mboundView9;

    /**
     * ClickListener instances with indices 1, 2 and 3. They are created once in the constructor
     * and attached to their views on the full-invalidation pass.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills a 59-slot array, slots 0 to 58, using layout
     * tags plus the ids in sViewsWithIds. The private constructor then unpacks that array.
     */
    public SimPersonalData3FragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 21, localityTypeOptions. A fieldId of 0 signals a change of the whole value,
     * which ObservableField.set raises. Any other id returns false, so no rebind is requested. Bit
     * 0x200000 is tested by the blocks for both residenceLocalityType and
     * registrationLocalityType, so a new list rebinds streetTypeSpinner and documentTypeSpinner,
     * each with its own selection.
     */
    private boolean onChangeViewModelLocalityTypes(ObservableField<List<String>> localityTypes, int fieldId) {
        if (fieldId == 0) {
            // Shares the lock that executeBindings holds while it snapshots and clears the flags,
            // so a bit set here is either part of the current snapshot or kept for the next pass.
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            // Returning true is what makes the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }

    /**
     * Handles slot 31, buildingTypeOptions. Bit 0x80000000 re-reads the list and both
     * building-type selections, then refills buildingTypeSpinner and documentIssuerSpinner.
     */
    private boolean onChangeViewModelBuildingTypes(ObservableField<List<String>> buildingTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 25, which executeBindings fills from countryOptions. Bit 0x2000000 refills
     * apartmentTypeSpinner and citizenshipSpinner together with their selections.
     */
    private boolean onChangeViewModelRegionTypes(ObservableField<List<String>> regionTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 19, which executeBindings fills from isPhoneEditable. Bit 0x80000 drives the
     * large enable block and the visibility of headerText and hintPhone.
     */
    private boolean onChangeViewModelEditable(ObservableBoolean editable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, residenceApartment. Bit 0x80 sets the text of mboundView53.
     */
    private boolean onChangeViewModelResidenceApartment(ObservableField<String> residenceApartment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 16, residenceApartmentType. Bit 0x10000 is in the apartmentTypeOptions mask, so
     * the list is re-read along with the selection before localityTypeSpinner is refilled.
     */
    private boolean onChangeViewModelResidenceApartmentType(ObservableField<String> residenceApartmentType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 35, residenceHouse. Bit 0x800000000 sets the text of mboundView45.
     */
    private boolean onChangeViewModelResidenceHouse(ObservableField<String> residenceHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 38, residenceHouseError. Bit 0x4000000000 sets the error shown on
     * addressLocalityLayout.
     */
    private boolean onChangeViewModelResidenceHouseError(ObservableField<String> residenceHouseError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 23, residenceLocality. Bit 0x800000 sets the text of mboundView38.
     */
    private boolean onChangeViewModelResidenceLocality(ObservableField<String> residenceLocality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, residenceLocalityError. Bit 0x10 sets the error on streetLayout.
     */
    private boolean onChangeViewModelResidenceLocalityError(ObservableField<String> residenceLocalityError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 22, residenceLocalityType. Bit 0x400000 also re-reads localityTypeOptions,
     * since the mask 0xa0100600000 contains it.
     */
    private boolean onChangeViewModelResidenceLocalityType(ObservableField<String> residenceLocalityType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 27, residenceBuilding. Bit 0x8000000 sets the text of mboundView49.
     */
    private boolean onChangeViewModelResidenceBuilding(ObservableField<String> residenceBuilding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, residenceBuildingType. Bit 4 refills buildingTypeSpinner with
     * buildingTypeOptions and this selection.
     */
    private boolean onChangeViewModelResidenceBuildingType(ObservableField<String> residenceBuildingType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 11, residenceRegionType. Bit 0x800 refills apartmentTypeSpinner.
     */
    private boolean onChangeViewModelResidenceRegionType(ObservableField<String> residenceRegionType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 40, residenceDistrict. Bit 0x10000000000 plus bits 41 and 43 gives
     * 0xb0000000000, the mask that guards mboundView34's text.
     */
    private boolean onChangeViewModelResidenceDistrict(ObservableField<String> residenceDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 28, residencePostcode. Bit 0x10000000 sets the text of mboundView29.
     */
    private boolean onChangeViewModelResidencePostcode(ObservableField<String> residencePostcode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 8, residenceRegion. Bit 0x100 sets the text of mboundView32.
     */
    private boolean onChangeViewModelResidenceRegion(ObservableField<String> residenceRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 9, sameAddress. Bit 0x200 re-applies the check box state and the visibility of
     * the views bound to !sameAddress.
     */
    private boolean onChangeViewModelSameAddress(ObservableBoolean sameAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 20, residenceStreet. Bit 0x100000 sets the text of mboundView42.
     */
    private boolean onChangeViewModelResidenceStreet(ObservableField<String> residenceStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 18, residenceStreetError. Bit 0x40000 sets the error on foreignLastNameLayout.
     */
    private boolean onChangeViewModelResidenceStreetError(ObservableField<String> residenceStreetError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 36, residenceStreetType. Bit 0x1000000000 re-reads streetTypeOptions as well
     * and refills foreignCitizenshipSpinner.
     */
    private boolean onChangeViewModelResidenceStreetType(ObservableField<String> residenceStreetType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 37, registrationLocality. Bit 0x2000000000 sets the text of mboundView14.
     */
    private boolean onChangeViewModelRegistrationLocality(ObservableField<String> registrationLocality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 29, registrationLocalityError. Bit 0x20000000 sets the error on
     * foreignDocumentNumberLayout.
     */
    private boolean onChangeViewModelRegistrationLocalityError(ObservableField<String> registrationLocalityError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, registrationApartmentType. Bit 8 refills countrySpinner with
     * apartmentTypeOptions and this selection.
     */
    private boolean onChangeViewModelRegistrationApartmentType(ObservableField<String> registrationApartmentType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 39, registrationHouse. Bit 0x8000000000 sets the text of mboundView19.
     */
    private boolean onChangeViewModelRegistrationHouse(ObservableField<String> registrationHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 33, registrationHouseError. Bit 0x200000000 sets the error on
     * foreignMiddleNameLayout.
     */
    private boolean onChangeViewModelRegistrationHouseError(ObservableField<String> registrationHouseError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRegistrationStreetError(ObservableField<String> registrationStreetError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L >>> 0 == 0 ? 0L : 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 32, registrationLocalityType. Bit 0x100000000 refills documentTypeSpinner.
     */
    private boolean onChangeViewModelRegistrationLocalityType(ObservableField<String> registrationLocalityType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 15, registrationBuilding. Bit 0x8000 sets the text of mboundView22.
     */
    private boolean onChangeViewModelRegistrationBuilding(ObservableField<String> registrationBuilding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 13, registrationBuildingType. Bit 0x2000 refills documentIssuerSpinner.
     */
    private boolean onChangeViewModelRegistrationBuildingType(ObservableField<String> registrationBuildingType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 12, registrationRegionType. Bit 0x1000 refills citizenshipSpinner.
     */
    private boolean onChangeViewModelRegistrationRegionType(ObservableField<String> registrationRegionType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, registrationDistrict. Bit 2 sets the text of mboundView11.
     */
    private boolean onChangeViewModelRegistrationDistrict(ObservableField<String> registrationDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, registrationPostcode. Bit 0x40 sets the text of mboundView6.
     */
    private boolean onChangeViewModelRegistrationPostcode(ObservableField<String> registrationPostcode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, registrationRegion. Bit 1 sets the text of mboundView9.
     */
    private boolean onChangeViewModelRegistrationRegion(ObservableField<String> registrationRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 17, registrationStreet. Bit 0x20000 sets the text of mboundView17.
     */
    private boolean onChangeViewModelRegistrationStreet(ObservableField<String> registrationStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 30, which onFieldChange routes here. Bit 0x40000000 (1L << 30) sets the error
     * on expiryDateLayout.
     */
    private boolean onChangeViewModelRegistrationStreetErrorField(ObservableField<String> registrationStreetError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 34, registrationStreetType. Bit 0x400000000 refills registrationCountrySpinner.
     */
    private boolean onChangeViewModelRegistrationStreetType(ObservableField<String> registrationStreetType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 14, which executeBindings fills from isDocumentFormVisible. Bit 0x4000 sets the
     * visibility of progressContainer.
     */
    private boolean onChangeViewModelProgressVisible(ObservableBoolean progressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, streetTypeOptions. Bit 0x20 is tested by both street-type selection blocks,
     * so foreignCitizenshipSpinner and registrationCountrySpinner are both refilled.
     */
    private boolean onChangeViewModelStreetTypes(ObservableField<List<String>> streetTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 41, the view model itself. Only a whole-object notification (fieldId 0) counts;
     * a notification for one property id returns false and changes nothing here. Bit 0x20000000000
     * is in every per-field mask, so the next pass re-reads and re-registers all 41 field slots
     * and picks up any field objects the model has replaced.
     */
    private boolean onChangeViewModel(PersonalDataViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 24, agreementChecked. Bit 0x1000000 updates both saveButton's enabled state and
     * mboundView54.
     */
    private boolean onChangeViewModelAgreementChecked(ObservableBoolean agreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 26, apartmentTypeOptions. Bit 0x4000000 refills localityTypeSpinner and
     * countrySpinner, each with its own selection.
     */
    private boolean onChangeViewModelApartmentTypes(ObservableField<List<String>> apartmentTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work for any set bit, bit 42 included. No view mask tests bit 42,
        // because mFragment is read only at click time.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which is enough because every mask in executeBindings
            // includes bit 43. Any bits that were pending are covered by the full pass.
            mDirtyFlags = 0x80000000000L;
        }
        // Schedules executeBindings; it does not run the pass on this call.
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and slot n sets dirty bit 1L << n
     * (for example, slot 30 sets 0x40000000). The unchecked casts hold because executeBindings and
     * setViewModel register only the matching type at each slot. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRegistrationRegion((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelRegistrationDistrict((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelResidenceBuildingType((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRegistrationApartmentType((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelResidenceLocalityError((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelStreetTypes((ObservableField<List<String>>) object, fieldId);
            case 6:
                return onChangeViewModelRegistrationPostcode((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelResidenceApartment((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelResidenceRegion((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSameAddress((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelRegistrationApartment((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelResidenceRegionType((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelRegistrationRegionType((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelRegistrationBuildingType((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelRegistrationBuilding((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelResidenceApartmentType((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelRegistrationStreet((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeViewModelResidenceStreetError((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeViewModelResidenceStreet((ObservableField<String>) object, fieldId);
            case 21:
                return onChangeViewModelLocalityTypes((ObservableField<List<String>>) object, fieldId);
            case 22:
                return onChangeViewModelResidenceLocalityType((ObservableField<String>) object, fieldId);
            case 23:
                return onChangeViewModelResidenceLocality((ObservableField<String>) object, fieldId);
            case 24:
                return onChangeViewModelAgreementChecked((ObservableBoolean) object, fieldId);
            case 25:
                return onChangeViewModelRegionTypes((ObservableField<List<String>>) object, fieldId);
            case 26:
                return onChangeViewModelApartmentTypes((ObservableField<List<String>>) object, fieldId);
            case 27:
                return onChangeViewModelResidenceBuilding((ObservableField<String>) object, fieldId);
            case 28:
                return onChangeViewModelResidencePostcode((ObservableField<String>) object, fieldId);
            case 29:
                return onChangeViewModelRegistrationLocalityError((ObservableField<String>) object, fieldId);
            case 30:
                return onChangeViewModelRegistrationStreetErrorField((ObservableField<String>) object, fieldId);
            case 31:
                return onChangeViewModelBuildingTypes((ObservableField<List<String>>) object, fieldId);
            case 32:
                return onChangeViewModelRegistrationLocalityType((ObservableField<String>) object, fieldId);
            case 33:
                return onChangeViewModelRegistrationHouseError((ObservableField<String>) object, fieldId);
            case 34:
                return onChangeViewModelRegistrationStreetType((ObservableField<String>) object, fieldId);
            case 35:
                return onChangeViewModelResidenceHouse((ObservableField<String>) object, fieldId);
            case 36:
                return onChangeViewModelResidenceStreetType((ObservableField<String>) object, fieldId);
            case 37:
                return onChangeViewModelRegistrationLocality((ObservableField<String>) object, fieldId);
            case 38:
                return onChangeViewModelResidenceHouseError((ObservableField<String>) object, fieldId);
            case 39:
                return onChangeViewModelRegistrationHouse((ObservableField<String>) object, fieldId);
            case 40:
                return onChangeViewModelResidenceDistrict((ObservableField<String>) object, fieldId);
            case 41:
                // Slot 41 is filled only by setViewModel, not by executeBindings.
                return onChangeViewModel((PersonalDataViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 10, registrationApartment. Bit 0x400 sets the text of mboundView25.
     */
    private boolean onChangeViewModelRegistrationApartment(ObservableField<String> registrationApartment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sets a variable by numeric id. 127 is the id setFragment reports and 241 the id
        // setViewModel reports. Both casts are unchecked, so a value of the wrong type throws
        // ClassCastException. Any other id returns false to signal that this layout has no such
        // variable.
        if (127 == variableId) {
            setFragment((SimPersonalData3Fragment) variable);
        } else {
            if (241 != variableId) {
                return false;
            }
            setViewModel((PersonalDataViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragment(SimPersonalData3Fragment fragment) {
        // The fragment is used only by onItemClicked. Bit 42 is set and a rebind requested, but no
        // mask tests that bit, so no view changes.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        // Notifies listeners on this binding that the variable with id 127 changed.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PersonalDataViewModel viewModel) {
        // Registering first at slot 41 removes the listener from the previous model and attaches
        // one to the new model, so only the current model's changes reach case 41. A null model
        // just unregisters.
        updateRegistration(41, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 41 is in every per-field mask, so the next pass re-reads every field from the
            // new model. With a null model, every bound view receives the null or false defaults.
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // The index is the one each ClickListener was built with: 1 (mboundView1) pops the back
        // stack, 2 (headerText) calls onConfirmClicked, and 3 (saveButton) calls
        // onContinueClicked. Any other index is ignored.
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    SimPersonalData3Fragment fragment = this.mFragment;
                    // A click that arrives before setFragment, or after the fragment is set to
                    // null, is dropped.
                    if (fragment != null) {
                        fragment.onContinueClicked();
                    }
                }
            } else {
                SimPersonalData3Fragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onConfirmClicked();
                }
            }
        } else {
            // popBack is reached through the BaseFragment type, which SimPersonalData3Fragment is
            // assigned to here.
            BaseFragment fragment = this.mFragment;
            if (fragment != null) {
                fragment.popBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. The views are then updated
        // outside the lock, and any change that arrives during the pass sets fresh bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the model once into a local so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        PersonalDataViewModel viewModel = mViewModel;
        // Each local keeps its default (null or false) when the model or its field is null, and
        // those defaults are what the views receive.
        String viewModelRegistrationRegion = null;
        String viewModelRegistrationDistrict = null;
        String viewModelResidenceBuildingType = null;
        String viewModelRegistrationApartmentType = null;
        String viewModelResidenceLocalityError = null;
        List<String> viewModelStreetTypes = null;
        String viewModelRegistrationPostcode = null;
        String viewModelResidenceApartment = null;
        String viewModelResidenceRegion = null;
        boolean viewModelSameAddress = false;
        boolean viewModelNotSameAddress = false;
        String viewModelRegistrationApartment = null;
        String viewModelResidenceRegionType = null;
        String viewModelRegistrationRegionType = null;
        String viewModelRegistrationBuildingType = null;
        boolean viewModelProgressVisible = false;
        String viewModelRegistrationBuilding = null;
        String viewModelResidenceApartmentType = null;
        String viewModelRegistrationStreet = null;
        String viewModelResidenceStreetError = null;
        boolean viewModelEditable = false;
        boolean viewModelNotEditable = false;
        String viewModelResidenceStreet = null;
        List<String> viewModelLocalityTypes = null;
        String viewModelResidenceLocalityType = null;
        String viewModelResidenceLocality = null;
        boolean viewModelAgreementChecked = false;
        List<String> viewModelRegionTypes = null;
        List<String> viewModelApartmentTypes = null;
        String viewModelResidenceBuilding = null;
        String viewModelResidencePostcode = null;
        String viewModelRegistrationLocalityError = null;
        String viewModelRegistrationStreetError = null;
        List<String> viewModelBuildingTypes = null;
        String viewModelRegistrationLocalityType = null;
        String viewModelRegistrationHouseError = null;
        String viewModelRegistrationStreetType = null;
        String viewModelResidenceHouse = null;
        String viewModelResidenceStreetType = null;
        String viewModelRegistrationLocality = null;
        String viewModelResidenceHouseError = null;
        String viewModelRegistrationHouse = null;
        String viewModelResidenceDistrict = null;

        // 0xbffffffffff covers bits 0 to 43 except 42, so a pass caused only by a fragment change
        // skips every field read.
        if ((dirtyFlags & 0xbffffffffffL) != 0L) {
            // Each block tests its own bit plus 0xa0000000000 (bits 41 and 43). A field is
            // therefore re-read when it changed, when the model was replaced, or after
            // invalidateAll. Here 0xa0000000001 adds bit 0.
            if ((dirtyFlags & 0xa0000000001L) != 0L) {
                ObservableField<String> registrationRegionField = null;
                if (viewModel != null) {
                    registrationRegionField = viewModel.registrationRegion;
                }
                // Runs even when the field is null, so a slot that pointed at an old field is
                // detached instead of left listening.
                updateRegistration(0, registrationRegionField);
                if (registrationRegionField != null) {
                    viewModelRegistrationRegion = registrationRegionField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000002L) != 0L) {
                ObservableField<String> registrationDistrictField = null;
                if (viewModel != null) {
                    registrationDistrictField = viewModel.registrationDistrict;
                }
                updateRegistration(1, registrationDistrictField);
                if (registrationDistrictField != null) {
                    viewModelRegistrationDistrict = registrationDistrictField.get();
                }
            }
            // Also tests bit 31 (buildingTypeOptions), so that setItems for buildingTypeSpinner
            // gets a current selection whenever the list changes.
            if ((dirtyFlags & 0xa0080000004L) != 0L) {
                ObservableField<String> residenceBuildingTypeField = null;
                if (viewModel != null) {
                    residenceBuildingTypeField = viewModel.residenceBuildingType;
                }
                updateRegistration(2, residenceBuildingTypeField);
                if (residenceBuildingTypeField != null) {
                    viewModelResidenceBuildingType = residenceBuildingTypeField.get();
                }
            }
            // Also tests bit 26 (apartmentTypeOptions), so countrySpinner is refilled with a fresh
            // selection when the list changes.
            if ((dirtyFlags & 0xa0004000008L) != 0L) {
                ObservableField<String> registrationApartmentTypeField = null;
                if (viewModel != null) {
                    registrationApartmentTypeField = viewModel.registrationApartmentType;
                }
                updateRegistration(3, registrationApartmentTypeField);
                if (registrationApartmentTypeField != null) {
                    viewModelRegistrationApartmentType = registrationApartmentTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000010L) != 0L) {
                ObservableField<String> residenceLocalityErrorField = null;
                if (viewModel != null) {
                    residenceLocalityErrorField = viewModel.residenceLocalityError;
                }
                updateRegistration(4, residenceLocalityErrorField);
                if (residenceLocalityErrorField != null) {
                    viewModelResidenceLocalityError = residenceLocalityErrorField.get();
                }
            }
            // 0xa1400000020 covers bits 5, 34 and 36. The list is re-read when either street-type
            // selection changes, because SpinnerHelper.setItems always takes the list and the
            // selection together.
            if ((dirtyFlags & 0xa1400000020L) != 0L) {
                ObservableField<List<String>> streetTypesField = null;
                if (viewModel != null) {
                    streetTypesField = viewModel.streetTypeOptions;
                }
                updateRegistration(5, streetTypesField);
                if (streetTypesField != null) {
                    viewModelStreetTypes = streetTypesField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000040L) != 0L) {
                ObservableField<String> registrationPostcodeField = null;
                if (viewModel != null) {
                    registrationPostcodeField = viewModel.registrationPostcode;
                }
                updateRegistration(6, registrationPostcodeField);
                if (registrationPostcodeField != null) {
                    viewModelRegistrationPostcode = registrationPostcodeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000080L) != 0L) {
                ObservableField<String> residenceApartmentField = null;
                if (viewModel != null) {
                    residenceApartmentField = viewModel.residenceApartment;
                }
                updateRegistration(7, residenceApartmentField);
                if (residenceApartmentField != null) {
                    viewModelResidenceApartment = residenceApartmentField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000100L) != 0L) {
                ObservableField<String> residenceRegionField = null;
                if (viewModel != null) {
                    residenceRegionField = viewModel.residenceRegion;
                }
                updateRegistration(8, residenceRegionField);
                if (residenceRegionField != null) {
                    viewModelResidenceRegion = residenceRegionField.get();
                }
            }
            if ((dirtyFlags & 0xa0000000200L) != 0L) {
                ObservableBoolean sameAddressField = null;
                if (viewModel != null) {
                    sameAddressField = viewModel.sameAddress;
                }
                updateRegistration(9, sameAddressField);
                if (sameAddressField != null) {
                    viewModelSameAddress = sameAddressField.get();
                }
                // Computed even when the field is null. With no model, sameAddress stays false and
                // the negated value becomes true.
                viewModelNotSameAddress = !viewModelSameAddress;
            }
            if ((dirtyFlags & 0xa0000000400L) != 0L) {
                ObservableField<String> registrationApartmentField = null;
                if (viewModel != null) {
                    registrationApartmentField = viewModel.registrationApartment;
                }
                updateRegistration(10, registrationApartmentField);
                if (registrationApartmentField != null) {
                    viewModelRegistrationApartment = registrationApartmentField.get();
                }
            }
            // Bits 11 and 25: this selection is re-read whenever the countryOptions list changes.
            if ((dirtyFlags & 0xa0002000800L) != 0L) {
                ObservableField<String> residenceRegionTypeField = null;
                if (viewModel != null) {
                    residenceRegionTypeField = viewModel.residenceRegionType;
                }
                updateRegistration(11, residenceRegionTypeField);
                if (residenceRegionTypeField != null) {
                    viewModelResidenceRegionType = residenceRegionTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0002001000L) != 0L) {
                ObservableField<String> registrationRegionTypeField = null;
                if (viewModel != null) {
                    registrationRegionTypeField = viewModel.registrationRegionType;
                }
                updateRegistration(12, registrationRegionTypeField);
                if (registrationRegionTypeField != null) {
                    viewModelRegistrationRegionType = registrationRegionTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0080002000L) != 0L) {
                ObservableField<String> registrationBuildingTypeField = null;
                if (viewModel != null) {
                    registrationBuildingTypeField = viewModel.registrationBuildingType;
                }
                updateRegistration(13, registrationBuildingTypeField);
                if (registrationBuildingTypeField != null) {
                    viewModelRegistrationBuildingType = registrationBuildingTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000004000L) != 0L) {
                ObservableBoolean progressVisibleField = null;
                if (viewModel != null) {
                    // Slot 14 holds isDocumentFormVisible; it later drives progressContainer.
                    progressVisibleField = viewModel.isDocumentFormVisible;
                }
                updateRegistration(14, progressVisibleField);
                if (progressVisibleField != null) {
                    viewModelProgressVisible = progressVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa0000008000L) != 0L) {
                ObservableField<String> registrationBuildingField = null;
                if (viewModel != null) {
                    registrationBuildingField = viewModel.registrationBuilding;
                }
                updateRegistration(15, registrationBuildingField);
                if (registrationBuildingField != null) {
                    viewModelRegistrationBuilding = registrationBuildingField.get();
                }
            }
            // Bits 16 and 26: this selection is re-read alongside apartmentTypeOptions.
            if ((dirtyFlags & 0xa0004010000L) != 0L) {
                ObservableField<String> residenceApartmentTypeField = null;
                if (viewModel != null) {
                    residenceApartmentTypeField = viewModel.residenceApartmentType;
                }
                updateRegistration(16, residenceApartmentTypeField);
                if (residenceApartmentTypeField != null) {
                    viewModelResidenceApartmentType = residenceApartmentTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000020000L) != 0L) {
                ObservableField<String> registrationStreetField = null;
                if (viewModel != null) {
                    registrationStreetField = viewModel.registrationStreet;
                }
                updateRegistration(17, registrationStreetField);
                if (registrationStreetField != null) {
                    viewModelRegistrationStreet = registrationStreetField.get();
                }
            }
            if ((dirtyFlags & 0xa0000040000L) != 0L) {
                ObservableField<String> residenceStreetErrorField = null;
                if (viewModel != null) {
                    residenceStreetErrorField = viewModel.residenceStreetError;
                }
                updateRegistration(18, residenceStreetErrorField);
                if (residenceStreetErrorField != null) {
                    viewModelResidenceStreetError = residenceStreetErrorField.get();
                }
            }
            if ((dirtyFlags & 0xa0000080000L) != 0L) {
                ObservableBoolean editableField = null;
                if (viewModel != null) {
                    // Slot 19 holds isPhoneEditable. Both it and its negation are used by the
                    // enable block.
                    editableField = viewModel.isPhoneEditable;
                }
                updateRegistration(19, editableField);
                if (editableField != null) {
                    viewModelEditable = editableField.get();
                }
                // With no model this is true, so headerText is passed true and hintPhone false.
                viewModelNotEditable = !viewModelEditable;
            }
            if ((dirtyFlags & 0xa0000100000L) != 0L) {
                ObservableField<String> residenceStreetField = null;
                if (viewModel != null) {
                    residenceStreetField = viewModel.residenceStreet;
                }
                updateRegistration(20, residenceStreetField);
                if (residenceStreetField != null) {
                    viewModelResidenceStreet = residenceStreetField.get();
                }
            }
            // 0xa0100600000 covers bits 21, 22 and 32: the list plus both locality-type selections
            // that display it.
            if ((dirtyFlags & 0xa0100600000L) != 0L) {
                ObservableField<List<String>> localityTypesField = null;
                if (viewModel != null) {
                    localityTypesField = viewModel.localityTypeOptions;
                }
                updateRegistration(21, localityTypesField);
                if (localityTypesField != null) {
                    viewModelLocalityTypes = localityTypesField.get();
                }
            }
            // Bits 21 and 22: the residence locality-type selection is re-read when its own value
            // or the list changes.
            if ((dirtyFlags & 0xa0000600000L) != 0L) {
                ObservableField<String> residenceLocalityTypeField = null;
                if (viewModel != null) {
                    residenceLocalityTypeField = viewModel.residenceLocalityType;
                }
                updateRegistration(22, residenceLocalityTypeField);
                if (residenceLocalityTypeField != null) {
                    viewModelResidenceLocalityType = residenceLocalityTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000800000L) != 0L) {
                ObservableField<String> residenceLocalityField = null;
                if (viewModel != null) {
                    residenceLocalityField = viewModel.residenceLocality;
                }
                updateRegistration(23, residenceLocalityField);
                if (residenceLocalityField != null) {
                    viewModelResidenceLocality = residenceLocalityField.get();
                }
            }
            if ((dirtyFlags & 0xa0001000000L) != 0L) {
                ObservableBoolean agreementCheckedField = null;
                if (viewModel != null) {
                    agreementCheckedField = viewModel.agreementChecked;
                }
                updateRegistration(24, agreementCheckedField);
                if (agreementCheckedField != null) {
                    viewModelAgreementChecked = agreementCheckedField.get();
                }
            }
            // Slot 25 is filled from countryOptions. Mask bits 11, 12 and 25 tie it to both
            // spinners that display it.
            if ((dirtyFlags & 0xa0002001800L) != 0L) {
                ObservableField<List<String>> regionTypesField = null;
                if (viewModel != null) {
                    regionTypesField = viewModel.countryOptions;
                }
                updateRegistration(25, regionTypesField);
                if (regionTypesField != null) {
                    viewModelRegionTypes = regionTypesField.get();
                }
            }
            // 0xa0004010008 covers bits 3, 16 and 26: the apartmentTypeOptions list and the two
            // selections shown against it.
            if ((dirtyFlags & 0xa0004010008L) != 0L) {
                ObservableField<List<String>> apartmentTypesField = null;
                if (viewModel != null) {
                    apartmentTypesField = viewModel.apartmentTypeOptions;
                }
                updateRegistration(26, apartmentTypesField);
                if (apartmentTypesField != null) {
                    viewModelApartmentTypes = apartmentTypesField.get();
                }
            }
            if ((dirtyFlags & 0xa0008000000L) != 0L) {
                ObservableField<String> residenceBuildingField = null;
                if (viewModel != null) {
                    residenceBuildingField = viewModel.residenceBuilding;
                }
                updateRegistration(27, residenceBuildingField);
                if (residenceBuildingField != null) {
                    viewModelResidenceBuilding = residenceBuildingField.get();
                }
            }
            if ((dirtyFlags & 0xa0010000000L) != 0L) {
                ObservableField<String> residencePostcodeField = null;
                if (viewModel != null) {
                    residencePostcodeField = viewModel.residencePostcode;
                }
                updateRegistration(28, residencePostcodeField);
                if (residencePostcodeField != null) {
                    viewModelResidencePostcode = residencePostcodeField.get();
                }
            }
            if ((dirtyFlags & 0xa0020000000L) != 0L) {
                ObservableField<String> registrationLocalityErrorField = null;
                if (viewModel != null) {
                    registrationLocalityErrorField = viewModel.registrationLocalityError;
                }
                updateRegistration(29, registrationLocalityErrorField);
                if (registrationLocalityErrorField != null) {
                    viewModelRegistrationLocalityError = registrationLocalityErrorField.get();
                }
            }
            if ((dirtyFlags & 0xa0040000000L) != 0L) {
                ObservableField<String> registrationStreetErrorField = null;
                if (viewModel != null) {
                    registrationStreetErrorField = viewModel.registrationStreetError;
                }
                updateRegistration(30, registrationStreetErrorField);
                if (registrationStreetErrorField != null) {
                    viewModelRegistrationStreetError = registrationStreetErrorField.get();
                }
            }
            // 0xa0080002004 covers bits 2, 13 and 31: the buildingTypeOptions list and both
            // building-type selections.
            if ((dirtyFlags & 0xa0080002004L) != 0L) {
                ObservableField<List<String>> buildingTypesField = null;
                if (viewModel != null) {
                    buildingTypesField = viewModel.buildingTypeOptions;
                }
                updateRegistration(31, buildingTypesField);
                if (buildingTypesField != null) {
                    viewModelBuildingTypes = buildingTypesField.get();
                }
            }
            // Bits 21 and 32: the registration locality type is re-read with the
            // localityTypeOptions list.
            if ((dirtyFlags & 0xa0100200000L) != 0L) {
                ObservableField<String> registrationLocalityTypeField = null;
                if (viewModel != null) {
                    registrationLocalityTypeField = viewModel.registrationLocalityType;
                }
                updateRegistration(32, registrationLocalityTypeField);
                if (registrationLocalityTypeField != null) {
                    viewModelRegistrationLocalityType = registrationLocalityTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0200000000L) != 0L) {
                ObservableField<String> registrationHouseErrorField = null;
                if (viewModel != null) {
                    registrationHouseErrorField = viewModel.registrationHouseError;
                }
                updateRegistration(33, registrationHouseErrorField);
                if (registrationHouseErrorField != null) {
                    viewModelRegistrationHouseError = registrationHouseErrorField.get();
                }
            }
            // Bits 5 and 34 pair the registration street type with streetTypeOptions.
            if ((dirtyFlags & 0xa0400000020L) != 0L) {
                ObservableField<String> registrationStreetTypeField = null;
                if (viewModel != null) {
                    registrationStreetTypeField = viewModel.registrationStreetType;
                }
                updateRegistration(34, registrationStreetTypeField);
                if (registrationStreetTypeField != null) {
                    viewModelRegistrationStreetType = registrationStreetTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0800000000L) != 0L) {
                ObservableField<String> residenceHouseField = null;
                if (viewModel != null) {
                    residenceHouseField = viewModel.residenceHouse;
                }
                updateRegistration(35, residenceHouseField);
                if (residenceHouseField != null) {
                    viewModelResidenceHouse = residenceHouseField.get();
                }
            }
            if ((dirtyFlags & 0xa1000000020L) != 0L) {
                ObservableField<String> residenceStreetTypeField = null;
                if (viewModel != null) {
                    residenceStreetTypeField = viewModel.residenceStreetType;
                }
                updateRegistration(36, residenceStreetTypeField);
                if (residenceStreetTypeField != null) {
                    viewModelResidenceStreetType = residenceStreetTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa2000000000L) != 0L) {
                ObservableField<String> registrationLocalityField = null;
                if (viewModel != null) {
                    registrationLocalityField = viewModel.registrationLocality;
                }
                updateRegistration(37, registrationLocalityField);
                if (registrationLocalityField != null) {
                    viewModelRegistrationLocality = registrationLocalityField.get();
                }
            }
            if ((dirtyFlags & 0xa4000000000L) != 0L) {
                ObservableField<String> residenceHouseErrorField = null;
                if (viewModel != null) {
                    residenceHouseErrorField = viewModel.residenceHouseError;
                }
                updateRegistration(38, residenceHouseErrorField);
                if (residenceHouseErrorField != null) {
                    viewModelResidenceHouseError = residenceHouseErrorField.get();
                }
            }
            if ((dirtyFlags & 0xa8000000000L) != 0L) {
                ObservableField<String> registrationHouseField = null;
                if (viewModel != null) {
                    registrationHouseField = viewModel.registrationHouse;
                }
                updateRegistration(39, registrationHouseField);
                if (registrationHouseField != null) {
                    viewModelRegistrationHouse = registrationHouseField.get();
                }
            }
            // Bit 40 combined with 41 and 43 gives 0xb0000000000.
            if ((dirtyFlags & 0xb0000000000L) != 0L) {
                ObservableField<String> residenceDistrictField = null;
                if (viewModel != null) {
                    residenceDistrictField = viewModel.residenceDistrict;
                }
                updateRegistration(40, residenceDistrictField);
                if (residenceDistrictField != null) {
                    viewModelResidenceDistrict = residenceDistrictField.get();
                }
            }
        }
        // The save button is usable only while the agreement box is checked; both views take the
        // same value here.
        if ((dirtyFlags & 0xa0001000000L) != 0L) {
            saveButton.setEnabled(viewModelAgreementChecked);
            CompoundButtonBindingAdapter.setChecked(mboundView54, viewModelAgreementChecked);
        }
        // Runs only on the full-invalidation pass. The listeners read mViewModel and mFragment
        // when they fire, so a new model or fragment does not require installing them again.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            saveButton.setOnClickListener(mCallback3);
            headerText.setOnClickListener(mCallback2);
            mboundView1.setOnClickListener(mCallback1);
            // The inverse listener is the only non-null argument, so the watcher does nothing but
            // report edits back to the model.
            TextViewBindingAdapter.setTextWatcher(mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView14, null, null, null, mboundView14androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView17, null, null, null, mboundView17androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView19, null, null, null, mboundView19androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView22, null, null, null, mboundView22androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView25, null, null, null, mboundView25androidTextAttrChanged);
            // No OnCheckedChangeListener is passed; only the inverse listener that writes
            // sameAddress.
            CompoundButtonBindingAdapter.setListeners(mboundView27, null, mboundView27androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView29, null, null, null, mboundView29androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView32, null, null, null, mboundView32androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView34, null, null, null, mboundView34androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView38, null, null, null, mboundView38androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView42, null, null, null, mboundView42androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView45, null, null, null, mboundView45androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView49, null, null, null, mboundView49androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView53, null, null, null, mboundView53androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(mboundView54, null, mboundView54androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        // A single editable flag turns on or off every input and spinner listed here. headerText
        // is shown when the form is not editable and hintPhone when it is; hintDocument and
        // hintAddress are only enabled or disabled.
        if ((dirtyFlags & 0xa0000080000L) != 0L) {
            headerText.setVisibility(BindingAdapters.toVisibility(viewModelNotEditable));
            addressPostcodeLayout.setEnabled(viewModelEditable);
            localityTypeSpinner.setEnabled(viewModelEditable);
            addressLocalityLayout.setEnabled(viewModelEditable);
            streetLayout.setEnabled(viewModelEditable);
            streetTypeSpinner.setEnabled(viewModelEditable);
            buildingLayout.setEnabled(viewModelEditable);
            buildingTypeSpinner.setEnabled(viewModelEditable);
            apartmentTypeSpinner.setEnabled(viewModelEditable);
            apartmentNumberLayout.setEnabled(viewModelEditable);
            buildingNumberLayout.setEnabled(viewModelEditable);
            foreignBirthDateLayout.setEnabled(viewModelEditable);
            foreignLastNameLayout.setEnabled(viewModelEditable);
            foreignCitizenshipSpinner.setEnabled(viewModelEditable);
            mboundView11.setEnabled(viewModelEditable);
            mboundView14.setEnabled(viewModelEditable);
            mboundView17.setEnabled(viewModelEditable);
            mboundView19.setEnabled(viewModelEditable);
            mboundView22.setEnabled(viewModelEditable);
            mboundView25.setEnabled(viewModelEditable);
            mboundView27.setEnabled(viewModelEditable);
            mboundView29.setEnabled(viewModelEditable);
            mboundView32.setEnabled(viewModelEditable);
            mboundView34.setEnabled(viewModelEditable);
            mboundView38.setEnabled(viewModelEditable);
            mboundView42.setEnabled(viewModelEditable);
            mboundView45.setEnabled(viewModelEditable);
            mboundView49.setEnabled(viewModelEditable);
            mboundView53.setEnabled(viewModelEditable);
            mboundView6.setEnabled(viewModelEditable);
            mboundView9.setEnabled(viewModelEditable);
            foreignFirstNameLayout.setEnabled(viewModelEditable);
            countrySpinner.setEnabled(viewModelEditable);
            foreignMiddleNameLayout.setEnabled(viewModelEditable);
            foreignDocumentNumberLayout.setEnabled(viewModelEditable);
            documentTypeSpinner.setEnabled(viewModelEditable);
            foreignDocumentSeriesLayout.setEnabled(viewModelEditable);
            documentIssuerSpinner.setEnabled(viewModelEditable);
            citizenshipSpinner.setEnabled(viewModelEditable);
            issueDateLayout.setEnabled(viewModelEditable);
            registrationDateLayout.setEnabled(viewModelEditable);
            registrationEndDateLayout.setEnabled(viewModelEditable);
            expiryDateLayout.setEnabled(viewModelEditable);
            registrationCountrySpinner.setEnabled(viewModelEditable);
            hintPhone.setVisibility(BindingAdapters.toVisibility(viewModelEditable));
            hintDocument.setEnabled(viewModelEditable);
            hintAddress.setEnabled(viewModelEditable);
        }
        if ((dirtyFlags & 0xa0000004000L) != 0L) {
            // progressContainer follows isDocumentFormVisible.
            progressContainer.setVisibility(BindingAdapters.toVisibility(viewModelProgressVisible));
        }
        if ((dirtyFlags & 0xa0004010000L) != 0L) {
            // Fills localityTypeSpinner from apartmentTypeOptions, selects residenceApartmentType,
            // and hooks mPersonalDataCallback up for changes made by the user. The mask
            // 0xa0004010000 covers bits 16 and 26.
            SpinnerHelper.setItems(localityTypeSpinner, viewModelApartmentTypes, viewModelResidenceApartmentType, mPersonalDataCallback);
        }
        if ((dirtyFlags & 0xa4000000000L) != 0L) {
            // A null error, for example when no model is set, clears the message on the
            // TextInputLayout.
            addressLocalityLayout.setError(viewModelResidenceHouseError);
        }
        if ((dirtyFlags & 0xa0000000010L) != 0L) {
            streetLayout.setError(viewModelResidenceLocalityError);
        }
        if ((dirtyFlags & 0xa0000600000L) != 0L) {
            // Fills streetTypeSpinner from localityTypeOptions with the residenceLocalityType
            // selection.
            SpinnerHelper.setItems(streetTypeSpinner, viewModelLocalityTypes, viewModelResidenceLocalityType, residenceLocalityTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0080000004L) != 0L) {
            // Fills buildingTypeSpinner from buildingTypeOptions with the residenceBuildingType
            // selection.
            SpinnerHelper.setItems(buildingTypeSpinner, viewModelBuildingTypes, viewModelResidenceBuildingType, residenceBuildingTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0000000200L) != 0L) {
            // One value, !sameAddress, sets the visibility of nine views through toVisibility; in
            // between, mboundView27's checked state takes sameAddress itself.
            apartmentTypeSpinner.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            apartmentNumberLayout.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            buildingNumberLayout.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            foreignBirthDateLayout.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            CompoundButtonBindingAdapter.setChecked(mboundView27, viewModelSameAddress);
            mboundView35.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            mboundView39.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            mboundView43.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            mboundView46.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
            mboundView50.setVisibility(BindingAdapters.toVisibility(viewModelNotSameAddress));
        }
        if ((dirtyFlags & 0xa0002000800L) != 0L) {
            // Fills apartmentTypeSpinner from countryOptions with the residenceRegionType
            // selection.
            SpinnerHelper.setItems(apartmentTypeSpinner, viewModelRegionTypes, viewModelResidenceRegionType, residenceRegionTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0000040000L) != 0L) {
            foreignLastNameLayout.setError(viewModelResidenceStreetError);
        }
        if ((dirtyFlags & 0xa1000000020L) != 0L) {
            // Fills foreignCitizenshipSpinner from streetTypeOptions with the residenceStreetType
            // selection.
            SpinnerHelper.setItems(foreignCitizenshipSpinner, viewModelStreetTypes, viewModelResidenceStreetType, residenceStreetTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0000000002L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the contents are
            // equal, so the value an inverse listener just wrote does not move the cursor.
            TextViewBindingAdapter.setText(mboundView11, viewModelRegistrationDistrict);
        }
        if ((dirtyFlags & 0xa2000000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, viewModelRegistrationLocality);
        }
        if ((dirtyFlags & 0xa0000020000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, viewModelRegistrationStreet);
        }
        if ((dirtyFlags & 0xa8000000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView19, viewModelRegistrationHouse);
        }
        if ((dirtyFlags & 0xa0000008000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView22, viewModelRegistrationBuilding);
        }
        if ((dirtyFlags & 0xa0000000400L) != 0L) {
            TextViewBindingAdapter.setText(mboundView25, viewModelRegistrationApartment);
        }
        if ((dirtyFlags & 0xa0010000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView29, viewModelResidencePostcode);
        }
        if ((dirtyFlags & 0xa0000000100L) != 0L) {
            TextViewBindingAdapter.setText(mboundView32, viewModelResidenceRegion);
        }
        if ((dirtyFlags & 0xb0000000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView34, viewModelResidenceDistrict);
        }
        if ((dirtyFlags & 0xa0000800000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView38, viewModelResidenceLocality);
        }
        if ((dirtyFlags & 0xa0000100000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView42, viewModelResidenceStreet);
        }
        if ((dirtyFlags & 0xa0800000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView45, viewModelResidenceHouse);
        }
        if ((dirtyFlags & 0xa0008000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView49, viewModelResidenceBuilding);
        }
        if ((dirtyFlags & 0xa0000000080L) != 0L) {
            TextViewBindingAdapter.setText(mboundView53, viewModelResidenceApartment);
        }
        if ((dirtyFlags & 0xa0000000040L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, viewModelRegistrationPostcode);
        }
        if ((dirtyFlags & 0xa0000000001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, viewModelRegistrationRegion);
        }
        if ((dirtyFlags & 0xa0004000008L) != 0L) {
            // Uses the same apartmentTypeOptions list as localityTypeSpinner, but with the
            // registration selection and its own listener.
            SpinnerHelper.setItems(countrySpinner, viewModelApartmentTypes, viewModelRegistrationApartmentType, registrationApartmentTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0200000000L) != 0L) {
            foreignMiddleNameLayout.setError(viewModelRegistrationHouseError);
        }
        if ((dirtyFlags & 0xa0020000000L) != 0L) {
            foreignDocumentNumberLayout.setError(viewModelRegistrationLocalityError);
        }
        if ((dirtyFlags & 0xa0100200000L) != 0L) {
            // Fills documentTypeSpinner from localityTypeOptions with the registrationLocalityType
            // selection.
            SpinnerHelper.setItems(documentTypeSpinner, viewModelLocalityTypes, viewModelRegistrationLocalityType, registrationLocalityTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0080002000L) != 0L) {
            // Fills documentIssuerSpinner from buildingTypeOptions with the
            // registrationBuildingType selection.
            SpinnerHelper.setItems(documentIssuerSpinner, viewModelBuildingTypes, viewModelRegistrationBuildingType, registrationBuildingTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0002001000L) != 0L) {
            // Fills citizenshipSpinner from countryOptions with the registrationRegionType
            // selection.
            SpinnerHelper.setItems(citizenshipSpinner, viewModelRegionTypes, viewModelRegistrationRegionType, registrationRegionTypeSpinnerListener);
        }
        if ((dirtyFlags & 0xa0040000000L) != 0L) {
            expiryDateLayout.setError(viewModelRegistrationStreetError);
        }
        if ((dirtyFlags & 0xa0400000020L) != 0L) {
            // Fills registrationCountrySpinner from streetTypeOptions with the
            // registrationStreetType selection.
            SpinnerHelper.setItems(registrationCountrySpinner, viewModelStreetTypes, viewModelRegistrationStreetType, registrationStreetTypeSpinnerListener);
        }
    }

    private SimPersonalData3FragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 42 sets the number of observable slots, matching slots 0 to 41 used by
        // updateRegistration. The remaining array entries fill the superclass's named view fields,
        // including the id-only views in slots 57 and 58.
        super(bindingComponent, root, 42, (Button) bindings[55], (View) bindings[58], (TextView) bindings[3], (FrameLayout) bindings[56],
                (TextInputLayout) bindings[52], (AppCompatSpinner) bindings[51], (TextInputLayout) bindings[44], (TextInputLayout) bindings[37],
                (AppCompatSpinner) bindings[36], (TextInputLayout) bindings[48], (AppCompatSpinner) bindings[47],
                (AppCompatSpinner) bindings[30], (TextInputLayout) bindings[33], (TextInputLayout) bindings[28], (TextInputLayout) bindings[31],
                (TextInputLayout) bindings[41], (AppCompatSpinner) bindings[40], (TextInputLayout) bindings[24],
                (AppCompatSpinner) bindings[23], (TextInputLayout) bindings[18], (TextInputLayout) bindings[13],
                (AppCompatSpinner) bindings[12], (TextInputLayout) bindings[21], (AppCompatSpinner) bindings[20],
                (AppCompatSpinner) bindings[7], (TextInputLayout) bindings[10], (TextInputLayout) bindings[5], (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[16], (AppCompatSpinner) bindings[15], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[26], (TextView) bindings[57]);
        // Clears the layout tag on each bound view once mapBindings has located it.
        saveButton.setTag(null);
        headerText.setTag(null);
        progressContainer.setTag(null);
        addressPostcodeLayout.setTag(null);
        localityTypeSpinner.setTag(null);
        addressLocalityLayout.setTag(null);
        streetLayout.setTag(null);
        streetTypeSpinner.setTag(null);
        buildingLayout.setTag(null);
        buildingTypeSpinner.setTag(null);
        apartmentTypeSpinner.setTag(null);
        apartmentNumberLayout.setTag(null);
        buildingNumberLayout.setTag(null);
        foreignBirthDateLayout.setTag(null);
        foreignLastNameLayout.setTag(null);
        foreignCitizenshipSpinner.setTag(null);
        // Slot 0 is the root FrameLayout of the inflated layout.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (FixedTextInputEditText) bindings[11];
        mboundView11.setTag(null);
        mboundView14 = (FixedTextInputEditText) bindings[14];
        mboundView14.setTag(null);
        mboundView17 = (FixedTextInputEditText) bindings[17];
        mboundView17.setTag(null);
        mboundView19 = (FixedTextInputEditText) bindings[19];
        mboundView19.setTag(null);
        mboundView22 = (FixedTextInputEditText) bindings[22];
        mboundView22.setTag(null);
        mboundView25 = (FixedTextInputEditText) bindings[25];
        mboundView25.setTag(null);
        mboundView27 = (CheckBox) bindings[27];
        mboundView27.setTag(null);
        mboundView29 = (FixedTextInputEditText) bindings[29];
        mboundView29.setTag(null);
        mboundView32 = (FixedTextInputEditText) bindings[32];
        mboundView32.setTag(null);
        mboundView34 = (FixedTextInputEditText) bindings[34];
        mboundView34.setTag(null);
        mboundView35 = (FrameLayout) bindings[35];
        mboundView35.setTag(null);
        mboundView38 = (FixedTextInputEditText) bindings[38];
        mboundView38.setTag(null);
        mboundView39 = (FrameLayout) bindings[39];
        mboundView39.setTag(null);
        mboundView42 = (FixedTextInputEditText) bindings[42];
        mboundView42.setTag(null);
        mboundView43 = (FrameLayout) bindings[43];
        mboundView43.setTag(null);
        mboundView45 = (FixedTextInputEditText) bindings[45];
        mboundView45.setTag(null);
        mboundView46 = (FrameLayout) bindings[46];
        mboundView46.setTag(null);
        mboundView49 = (FixedTextInputEditText) bindings[49];
        mboundView49.setTag(null);
        mboundView50 = (FrameLayout) bindings[50];
        mboundView50.setTag(null);
        mboundView53 = (FixedTextInputEditText) bindings[53];
        mboundView53.setTag(null);
        mboundView54 = (CheckBox) bindings[54];
        mboundView54.setTag(null);
        mboundView6 = (FixedTextInputEditText) bindings[6];
        mboundView6.setTag(null);
        mboundView9 = (FixedTextInputEditText) bindings[9];
        mboundView9.setTag(null);
        foreignFirstNameLayout.setTag(null);
        countrySpinner.setTag(null);
        foreignMiddleNameLayout.setTag(null);
        foreignDocumentNumberLayout.setTag(null);
        documentTypeSpinner.setTag(null);
        foreignDocumentSeriesLayout.setTag(null);
        documentIssuerSpinner.setTag(null);
        citizenshipSpinner.setTag(null);
        issueDateLayout.setTag(null);
        registrationDateLayout.setTag(null);
        registrationEndDateLayout.setTag(null);
        expiryDateLayout.setTag(null);
        registrationCountrySpinner.setTag(null);
        hintPhone.setTag(null);
        hintDocument.setTag(null);
        hintAddress.setTag(null);
        // Associates this binding with the root view so that it can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The index given to each ClickListener comes back as onItemClicked's index;
        // executeBindings attaches 1 to mboundView1, 2 to headerText and 3 to saveButton.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Called last, once every view and callback field is assigned, so the first pass finds all
        // of them in place.
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.registrationRegion
        flag 1 (0x2L): viewModel.registrationDistrict
        flag 2 (0x4L): viewModel.residenceBuildingType
        flag 3 (0x8L): viewModel.registrationApartmentType
        flag 4 (0x10L): viewModel.residenceLocalityError
        flag 5 (0x20L): viewModel.streetTypeOptions
        flag 6 (0x40L): viewModel.registrationPostcode
        flag 7 (0x80L): viewModel.residenceApartment
        flag 8 (0x100L): viewModel.residenceRegion
        flag 9 (0x200L): viewModel.sameAddress
        flag 10 (0x400L): viewModel.registrationApartment
        flag 11 (0x800L): viewModel.residenceRegionType
        flag 12 (0x1000L): viewModel.registrationRegionType
        flag 13 (0x2000L): viewModel.registrationBuildingType
        flag 14 (0x4000L): viewModel.isDocumentFormVisible
        flag 15 (0x8000L): viewModel.registrationBuilding
        flag 16 (0x10000L): viewModel.residenceApartmentType
        flag 17 (0x20000L): viewModel.registrationStreet
        flag 18 (0x40000L): viewModel.residenceStreetError
        flag 19 (0x80000L): viewModel.isPhoneEditable
        flag 20 (0x100000L): viewModel.residenceStreet
        flag 21 (0x200000L): viewModel.localityTypeOptions
        flag 22 (0x400000L): viewModel.residenceLocalityType
        flag 23 (0x800000L): viewModel.residenceLocality
        flag 24 (0x1000000L): viewModel.agreementChecked
        flag 25 (0x2000000L): viewModel.countryOptions
        flag 26 (0x4000000L): viewModel.apartmentTypeOptions
        flag 27 (0x8000000L): viewModel.residenceBuilding
        flag 28 (0x10000000L): viewModel.residencePostcode
        flag 29 (0x20000000L): viewModel.registrationLocalityError
        flag 30 (0x40000000L): viewModel.registrationStreetError
        flag 31 (0x80000000L): viewModel.buildingTypeOptions
        flag 32 (0x100000000L): viewModel.registrationLocalityType
        flag 33 (0x200000000L): viewModel.registrationHouseError
        flag 34 (0x400000000L): viewModel.registrationStreetType
        flag 35 (0x800000000L): viewModel.residenceHouse
        flag 36 (0x1000000000L): viewModel.residenceStreetType
        flag 37 (0x2000000000L): viewModel.registrationLocality
        flag 38 (0x4000000000L): viewModel.residenceHouseError
        flag 39 (0x8000000000L): viewModel.registrationHouse
        flag 40 (0x10000000000L): viewModel.residenceDistrict
        flag 41 (0x20000000000L): viewModel
        flag 42 (0x40000000000L): fragment
        flag 43 (0x80000000000L): null
    flag mapping end*/
}
