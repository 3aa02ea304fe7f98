/*
 * Binds a PersonalDataViewModel and a SimPersonalData0Fragment to a SIM personal-data layout.
 * Labels and the confirm button take text from the model's observable strings, some views follow
 * its boolean flags, and three click listeners call back into the fragment. Observable fields
 * registered in slots 0 to 6, the model's own property changes and both setters set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, rereads only the
 * values whose masks match, and updates only the affected views. Clicks bypass the bits:
 * onItemClicked reads the fragment at the moment of the click.
 */
package ru.dranovik.prizrak.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SimPersonalDataBindingImpl extends SimPersonalDataBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids title, devider, photo, step and subHeader map to slots 11 to 15 of the sixteen-slot
     * array that mapBindings fills. Slots 0 to 10 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.devider, 12);
        sViewsWithIds.put(R.id.photo, 13);
        sViewsWithIds.put(R.id.step, 14);
        sViewsWithIds.put(R.id.subHeader, 15);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView mainIcon;
    private final CircleImageView photoView;
    // listeners
    private final View.OnClickListener callbackListener3;
    private final View.OnClickListener callbackListener1;
    private final View.OnClickListener callbackListener2;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x800.
     */
    private long mDirtyFlags = -1L;

    public SimPersonalDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The view arguments are passed in the base constructor's parameter order, so these slot
     * indexes must stay in step with it; rootLayout, mainIcon and photoView are kept locally. The
     * listeners are created before invalidateAll because the first pass, which runs with bit
     * 0x800, attaches them.
     */
    private SimPersonalDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[12]
                , (android.widget.FrameLayout) bindings[10]
                , (ru.dranovik.prizrak.views.ShadowLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
        );
        this.confirmButton.setTag(null);
        this.subtitleText.setTag(null);
        this.firstFrame.setTag(null);
        this.shadowLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainIcon = (android.widget.ImageView) bindings[1];
        this.mainIcon.setTag(null);
        this.photoView = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.photoView.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackListener3 = new ClickListener(this, 3);
        this.callbackListener1 = new ClickListener(this, 1);
        this.callbackListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bit 0x800 is in every view mask, so the next pass rereads all values. It is also the only
     * bit that reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Slots follow the updateRegistration calls in executeBindings: 0 is thirdPhoneNumber, 1
     * secondPhoneNumber, 2 deviceData, 3 isDocumentFormVisible, 4 pageTitle, 5 the view model and
     * 6 phoneNumber.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDeviceChanged((ObservableField<Device>) object, fieldId);
            case 3 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onViewModelChanged((PersonalDataViewModel) object, fieldId);
            case 6 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x304 is 0x4 plus 0x100 plus 0x200. A device change therefore also rereads the IMEI and the
     * device phone, which come from model methods rather than an observed field, along with the
     * device image.
     */
    private boolean onDeviceChanged(ObservableField<Device> field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x304L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Beyond fieldId 0, three model property ids each mark one value that is read from the model
     * directly: 52 sets 0x100 for the IMEI, 55 sets 0x200 for the device phone, and 41 sets 0x400
     * for the subtitle's visibility. Any other id returns false.
     */
    private boolean onViewModelChanged(PersonalDataViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 127 goes to setFragment and 241 to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((SimPersonalData0Fragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((PersonalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in no view mask, so the rebind requested here updates no view. The new fragment
     * is read only when a click arrives.
     */
    @Override
    public void setFragment(SimPersonalData0Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    /**
     * Registering in slot 5 first lets the model's later property changes reach
     * onViewModelChanged. Bit 0x20 is in every value mask, so the next pass rereads all values
     * from the new model.
     */
    @Override
    public void setViewModel(PersonalDataViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Case 1 comes from mainIcon and calls popBack, case 2 comes from subtitleText and calls
     * confirmDeleteSimData, and case 3 comes from confirmButton and calls openNextStep. If no
     * fragment is set, the click does nothing.
     */
    @Override
    public final void onItemClicked(int index, View view) {
        switch (index) {
            case 1: {
                    final BaseFragment fragment = this.fragment;
                    boolean jf1 = (fragment) != (null);
                    if (jf1) {
                        fragment.popBack();
                    }
                break;
            }
            case 2: {
                    final SimPersonalData0Fragment fragment = this.fragment;
                    boolean jf1 = (fragment) != (null);
                    if (jf1) {
                        fragment.confirmDeleteSimData();
                    }
                break;
            }
            case 3: {
                    final SimPersonalData0Fragment fragment = this.fragment;
                    boolean jf1 = (fragment) != (null);
                    if (jf1) {
                        fragment.openNextStep();
                    }
                break;
            }
        }
    }

    /**
     * The bits are copied and cleared under the lock, so changes that arrive during this pass set
     * fresh bits for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PersonalDataViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelThirdPhone = null;
        String thirdPhone = null;
        boolean thirdPhoneNotEmpty = false;
        ObservableField<String> viewModelSecondPhone = null;
        String secondPhone = null;
        boolean secondPhoneNotEmpty = false;
        ObservableField<Device> viewModelDevice = null;
        Device device = null;
        ObservableBoolean viewModelPageStep = null;
        boolean pageStep = false;
        String devicePhone = null;
        boolean deleteVisible = false;
        String imei = null;
        ObservableField<String> viewModelPageTitle = null;
        String pageTitle = null;
        ObservableField<String> viewModelPhoneNumber = null;
        String phoneNumber = null;
        boolean phoneNumberNotEmpty = false;

        // 0xf7f covers every bit except the fragment's 0x80, so a pass triggered only by
        // setFragment reads nothing from the model.
        if ((dirtyFlags & 0xf7fL) != 0) {
                // TextUtils.isEmpty is true for both null and "", so a missing or empty number
                // yields a false not-empty flag for its label.
                if ((dirtyFlags & 0x821L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.thirdPhone
                            viewModelThirdPhone = viewModel.thirdPhoneNumber;
                        }
                    // Registering the field, even when it is null, drops the listener on the
                    // previous instance, so after the model changes only its current fields
                    // trigger rebinds.
                    this.updateRegistration(0, viewModelThirdPhone);


                    if (viewModelThirdPhone != null) {
                        // read ViewModel.thirdPhone.get()
                        thirdPhone = viewModelThirdPhone.get();
                    }


                    // read !TextUtils.isEmpty(ViewModel.thirdPhone.get())
                    thirdPhoneNotEmpty = !TextUtils.isEmpty(thirdPhone);
            }

                if ((dirtyFlags & 0x822L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.secondPhone
                            viewModelSecondPhone = viewModel.secondPhoneNumber;
                        }
                    this.updateRegistration(1, viewModelSecondPhone);


                    if (viewModelSecondPhone != null) {
                        // read ViewModel.secondPhone.get()
                        secondPhone = viewModelSecondPhone.get();
                    }


                    // read !TextUtils.isEmpty(ViewModel.secondPhone.get())
                    secondPhoneNotEmpty = !TextUtils.isEmpty(secondPhone);
            }

                if ((dirtyFlags & 0x824L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.device
                            viewModelDevice = viewModel.deviceData;
                        }
                    this.updateRegistration(2, viewModelDevice);


                    if (viewModelDevice != null) {
                        // read ViewModel.device.get()
                        device = viewModelDevice.get();
                    }
            }

                if ((dirtyFlags & 0x828L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.pageStep
                            viewModelPageStep = viewModel.isDocumentFormVisible;
                        }
                    this.updateRegistration(3, viewModelPageStep);


                    if (viewModelPageStep != null) {
                        // read ViewModel.pageStep.get()
                        pageStep = viewModelPageStep.get();
                    }
            }

                // The device phone, delete flag and IMEI are read from the model without
                // registration. They refresh only on the model's own property ids (0x200, 0x400
                // and 0x100), on a new model (0x20) or on a full invalidate (0x800); a device
                // change additionally refreshes the phone and the IMEI.
                if ((dirtyFlags & 0xa20L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getPhone()
                        devicePhone = viewModel.getDevicePhone();
                    }
            }

                // isSimEntered is read with get() but never registered, so its own change events
                // do not reach this binding. Only bits 0x400, 0x20 and 0x800 refresh the
                // subtitle's visibility.
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getVisibleDelete()
                        deleteVisible = viewModel.isSimEntered.get();
                    }
            }

                if ((dirtyFlags & 0x920L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getImei()
                        imei = viewModel.getDeviceImei();
                    }
            }

                if ((dirtyFlags & 0x830L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.pageTitle
                            viewModelPageTitle = viewModel.pageTitle;
                        }
                    this.updateRegistration(4, viewModelPageTitle);


                    if (viewModelPageTitle != null) {
                        // read ViewModel.pageTitle.get()
                        pageTitle = viewModelPageTitle.get();
                    }
            }

                if ((dirtyFlags & 0x860L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.phoneNumber;
                        }
                    this.updateRegistration(6, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read ViewModel.phoneNumber.get()
                        phoneNumber = viewModelPhoneNumber.get();
                    }


                    // read !TextUtils.isEmpty(ViewModel.phoneNumber.get())
                    phoneNumberNotEmpty = !TextUtils.isEmpty(phoneNumber);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
                // The listener objects never change, so they are attached only on the full-rebind
                // bit 0x800, which the constructor's invalidateAll sets for the first pass.
                this.confirmButton.setOnClickListener(callbackListener3);
                this.subtitleText.setOnClickListener(callbackListener2);
                this.mainIcon.setOnClickListener(callbackListener1);
        }
        if ((dirtyFlags & 0x830L) != 0) {
                // The confirm button's label is the model's pageTitle.
                TextViewBindingAdapter.setText(this.confirmButton, pageTitle);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                this.subtitleText.setVisibility(BindingAdapters.visibility(deleteVisible));
        }
        if ((dirtyFlags & 0x828L) != 0) {
                this.firstFrame.setVisibility(BindingAdapters.visibility(pageStep));
        }
        if ((dirtyFlags & 0x920L) != 0) {
                // ShadowLayout.setShadowColor is given the IMEI string, not a colour value.
                ShadowLayout.setShadowColor(this.shadowLayout, imei);
        }
        if ((dirtyFlags & 0x824L) != 0) {
                // After a device change (0x304), 0x824 matches through 0x4, 0x920 through 0x100
                // and 0xa20 through 0x200. The photo, shadow and first label are updated, and the
                // other labels are left alone.
                BindingAdapters.setDeviceBorderAndImage(this.photoView, device);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
                TextViewBindingAdapter.setText(this.firstLabel, devicePhone);
        }
        if ((dirtyFlags & 0x860L) != 0) {
                // phoneNumber, secondPhoneNumber and thirdPhoneNumber fill the second, third and
                // fourth labels in turn. Each label's visibility follows whether its number is
                // non-empty.
                TextViewBindingAdapter.setText(this.secondLabel, phoneNumber);
                this.secondLabel.setVisibility(BindingAdapters.visibility(phoneNumberNotEmpty));
        }
        if ((dirtyFlags & 0x822L) != 0) {
                TextViewBindingAdapter.setText(this.thirdLabel, secondPhone);
                this.thirdLabel.setVisibility(BindingAdapters.visibility(secondPhoneNotEmpty));
        }
        if ((dirtyFlags & 0x821L) != 0) {
                TextViewBindingAdapter.setText(this.fourthLabel, thirdPhone);
                this.fourthLabel.setVisibility(BindingAdapters.visibility(thirdPhoneNotEmpty));
        }
    }

}
