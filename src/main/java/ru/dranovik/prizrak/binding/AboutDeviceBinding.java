/*
 * Binds a device's details and version data from a DeviceSettingsViewModel onto an about-device
 * screen, and sends two button clicks to the fragment. The setters and observable callbacks only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, recomputes only the values whose bits are set, and writes texts and visibilities to the
 * views. The view model and its three ObservableFields (device, cached state, versions) are
 * observed under local ids 3, 0, 1 and 2, so onFieldChange can tell which source changed. Clicks
 * read the fragment field when they happen, not during binding.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceCachedState;
import ru.dranovik.tecapi.api.entity.telematics.Versions;

/**
 * Implements ClickListener.ClickCallback so the two ClickListener instances made in the
 * constructor, with ids 1 and 2, call back into onItemClicked.
 */
public class AboutDeviceBinding extends AboutDeviceFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; toolbar and title land in slots 35 and 36 and are handed to the superclass as
     * its FrameLayout and TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.title, 36);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Views that binding expressions write to are kept here; the infoText fields used below are
     * inherited from the superclass.
     */
    private final ImageView backButton;
    private final LinearLayout cardNumberRow;
    private final TextView firmwareHeader;
    private final LinearLayout deviceFirmwareVersionRow;
    private final LinearLayout firmwareVersionRow;
    private final LinearLayout loaderVersionRow;
    private final TextView releaseVersionHeader;
    private final ImageView actionButton;
    private final LinearLayout releaseVersionRow;
    private final TextView gsmHeader;
    private final LinearLayout gsmSpareVersionRow;
    private final LinearLayout gsmBaseVersionRow;
    private final LinearLayout imeiRow;
    private final TextView cardVersionHeader;
    private final TextView messageText;
    private final LinearLayout cardVersionRow;
    private final TextView shockSensorHeader;
    private final LinearLayout shockSensorVersionRow;
    private final LinearLayout modelRow;
    private final LinearLayout serialNoRow;
    private final LinearLayout hardwareTypeRow;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Both listeners are created once and attached only in a pass that carries bit 0x200000, which
     * only the initial -1 flags and invalidateAll set.
     */
    private final android.view.View.OnClickListener actionClickListener;

    // outstanding pending binding requests
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 37-slot array (indexes 0 to 36),
     * using sViewsWithIds for views found by id.
     */
    public AboutDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private AboutDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local ids, 0 to 3, that onFieldChange handles; the
        // remaining arguments pass the array slots for the inherited text views, toolbar and
        // title.
        super(bindingComponent, root, 4
, (TextView) bindings[21], (TextView) bindings[11], (TextView) bindings[16]
, (TextView) bindings[14], (TextView) bindings[28], (TextView) bindings[26]
, (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[18]
, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[34]
, (TextView) bindings[31], (FrameLayout) bindings[35], (TextView) bindings[36]
);
        // Clears the tag each bound view carried, which mapBindings used to find that view, so the
        // tags no longer hold binding markers.
        this.infoText1.setTag(null);
        this.infoText2.setTag(null);
        this.infoText3.setTag(null);
        this.infoText4.setTag(null);
        this.infoText5.setTag(null);
        this.infoText6.setTag(null);
        this.infoText7.setTag(null);
        this.infoText8.setTag(null);
        this.infoText9.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.cardNumberRow = (LinearLayout) bindings[10];
        this.cardNumberRow.setTag(null);
        this.firmwareHeader = (TextView) bindings[12];
        this.firmwareHeader.setTag(null);
        this.deviceFirmwareVersionRow = (LinearLayout) bindings[13];
        this.deviceFirmwareVersionRow.setTag(null);
        this.firmwareVersionRow = (LinearLayout) bindings[15];
        this.firmwareVersionRow.setTag(null);
        this.loaderVersionRow = (LinearLayout) bindings[17];
        this.loaderVersionRow.setTag(null);
        this.releaseVersionHeader = (TextView) bindings[19];
        this.releaseVersionHeader.setTag(null);
        this.actionButton = (ImageView) bindings[2];
        this.actionButton.setTag(null);
        this.releaseVersionRow = (LinearLayout) bindings[20];
        this.releaseVersionRow.setTag(null);
        this.gsmHeader = (TextView) bindings[22];
        this.gsmHeader.setTag(null);
        this.gsmSpareVersionRow = (LinearLayout) bindings[23];
        this.gsmSpareVersionRow.setTag(null);
        this.gsmBaseVersionRow = (LinearLayout) bindings[25];
        this.gsmBaseVersionRow.setTag(null);
        this.imeiRow = (LinearLayout) bindings[27];
        this.imeiRow.setTag(null);
        this.cardVersionHeader = (TextView) bindings[29];
        this.cardVersionHeader.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.cardVersionRow = (LinearLayout) bindings[30];
        this.cardVersionRow.setTag(null);
        this.shockSensorHeader = (TextView) bindings[32];
        this.shockSensorHeader.setTag(null);
        this.shockSensorVersionRow = (LinearLayout) bindings[33];
        this.shockSensorVersionRow.setTag(null);
        this.modelRow = (LinearLayout) bindings[4];
        this.modelRow.setTag(null);
        this.serialNoRow = (LinearLayout) bindings[6];
        this.serialNoRow.setTag(null);
        this.hardwareTypeRow = (LinearLayout) bindings[8];
        this.hardwareTypeRow.setTag(null);
        this.infoText10.setTag(null);
        this.infoText11.setTag(null);
        this.infoText12.setTag(null);
        this.infoText13.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        backClickListener =  new ClickListener(this, 1);
        // The ids 1 and 2 are the cases onItemClicked switches on: 1 pops back, 2 shares device
        // info.
        actionClickListener = new ClickListener(this, 2);
        // Sets the full-refresh bit and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so pending bits are replaced by the single 0x200000 bit; every
     * mask in executeBindings includes that bit, so one bit refreshes every text, visibility and
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears the flags; the read is done
     * under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 127 goes to setFragment and 241 to setViewModel. Any other id
     * returns false and changes nothing. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((AboutDeviceFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((DeviceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and sets bit 0x10. No mask in executeBindings contains 0x10, and the
     * outer mask 0x3fffef leaves it out, so a fragment change alone rewrites no view; the fragment
     * is only read when a click arrives.
     */
    @Override
    public void setFragment(AboutDeviceFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    /**
     * updateRegistration(3, ...) moves observation at local id 3 to the new model, so its property
     * changes come in through onFieldChange case 3. Bit 0x8 is in every value mask except the
     * listener one, so a new model recomputes all visibilities and re-reads its three fields.
     */
    @Override
    public void setViewModel(DeviceSettingsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * The local id names the changed source: 0 device field, 1 cached state field, 2 versions
     * field, 3 the view model itself. A true result means a bit was set and a rebind is due;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeviceFieldChange((ObservableField<Device>) object, fieldId);
            case 1 :
                return onDeviceCachedStateFieldChange((ObservableField<DeviceCachedState>) object, fieldId);
            case 2 :
                return onVersionsFieldChange((ObservableField<Versions>) object, fieldId);
            case 3 :
                return onViewModelFieldChange((DeviceSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which ObservableField reports when its value is replaced, sets bit 0x1;
     * that bit drives the model, card number and serial texts through mask 0x200009.
     */
    private boolean onDeviceFieldChange(ObservableField<Device> Device, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, which only the IMEI text mask 0x20000a reads.
     */
    private boolean onDeviceCachedStateFieldChange(ObservableField<DeviceCachedState> DeviceCachedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x4, which drives the nine version texts through mask 0x20000c.
     */
    private boolean onVersionsFieldChange(ObservableField<Versions> Versions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // marks the dirty flag of the changed property of the view model
    private boolean onViewModelFieldChange(DeviceSettingsViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, and that bit appears in exactly one value mask next
        // to 0x8 and 0x200000. For example, id 57 sets 0x20, and only mask 0x200028 contains 0x20,
        // so only messageVisible (hasAnyDeviceInfo) is recomputed. Id 0 sets 0x8, the same bit as
        // replacing the model, so it refreshes everything tied to the model.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 137: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 183: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 101: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 102: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 243: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 185: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        // Property ids not listed set no bit and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        DeviceSettingsViewModel viewModel = this.viewModel;
        // Every flag defaults to false and every string to null, so with a null view model each
        // row gets toVisibility(false) and every text is set to null.
        boolean loaderVersionVisible = false;
        boolean messageVisible = false;
        boolean releaseVersionVisible = false;
        boolean imeiVisible = false;
        boolean gsmSpareVersionVisible = false;
        boolean cardVersionVisible = false;
        boolean hardwareTypeVisible = false;
        boolean serialNoVisible = false;
        boolean gsmHeaderVisible = false;
        boolean cardNumberVisible = false;
        boolean firmwareVersionVisible = false;
        boolean deviceFirmwareVersionVisible = false;
        boolean gsmBaseVersionVisible = false;
        boolean modelVisible = false;
        boolean shockSensorVersionVisible = false;
        boolean firmwareHeaderVisible = false;
        ObservableField<Device> viewModelDevice = null;
        Device device = null;
        java.lang.String viewModelDeviceModel = null;
        java.lang.String viewModelDeviceCardNumber = null;
        java.lang.String viewModelDeviceSerialNo = null;
        ObservableField<DeviceCachedState> viewModelDeviceCachedState = null;
        DeviceCachedState deviceCachedState = null;
        java.lang.String viewModelDeviceCachedStateImei = null;
        ObservableField<Versions> viewModelVersions = null;
        Versions versions = null;
        java.lang.String versionsCardVersion = null;
        java.lang.String versionsGsmBaseVersion = null;
        java.lang.String versionsFirmwareVersion = null;
        java.lang.String versionsDeviceFirmwareVersion = null;
        java.lang.String versionsShockSensorVersion = null;
        java.lang.String versionsLoaderVersion = null;
        java.lang.String versionsReleaseVersion = null;
        java.lang.String versionsHardwareType = null;
        java.lang.String versionsGsmSpareVersion = null;

        // 0x3fffef covers every bit except 0x10, so a pass started only by a fragment change skips
        // all recomputation.
        if ((dirtyFlags & 0x3fffefL) != 0) {

                // The loader row depends on bit 0x2000, set by property id 128, as well as on the
                // model and full-refresh bits.
                if ((dirtyFlags & 0x202008L) != 0) {

                        if (viewModel != null) {
                            loaderVersionVisible = viewModel.hasLoaderVersion();
                        }
                }

                if ((dirtyFlags & 0x200009L) != 0) {

                        if (viewModel != null) {
                            viewModelDevice = viewModel.device;
                        }
                        // Points local id 0 at the model's current device field, even when it is
                        // null. If the model swaps in a different field object, observation
                        // follows it on this pass.
                        updateRegistration(0, viewModelDevice);

                        if (viewModelDevice != null) {
                            // A null field or a null value leaves model, card number and serial
                            // null, so those texts are cleared.
                            device = viewModelDevice.get();
                        }

                        if (device != null) {
                            viewModelDeviceModel = device.getModel();
                            viewModelDeviceCardNumber = device.getCardNumber();
                            viewModelDeviceSerialNo = device.getSerialNo();
                        }
                }

                if ((dirtyFlags & 0x20000aL) != 0) {

                        if (viewModel != null) {
                            viewModelDeviceCachedState = viewModel.cachedState;
                        }
                        // Same re-registration as the device field, under local id 1, so a
                        // replaced cached-state field is observed from this pass on.
                        updateRegistration(1, viewModelDeviceCachedState);

                        if (viewModelDeviceCachedState != null) {
                            deviceCachedState = viewModelDeviceCachedState.get();
                        }

                        if (deviceCachedState != null) {
                            // The IMEI is the only value read from the cached state; it goes to
                            // infoText5.
                            viewModelDeviceCachedStateImei = deviceCachedState.getImei();
                        }
                }

                if ((dirtyFlags & 0x200028L) != 0) {

                        if (viewModel != null) {
                            messageVisible = viewModel.hasAnyDeviceInfo();
                        }
                }

                // One flag serves both the release-version header and its row, written together
                // below.
                if ((dirtyFlags & 0x204008L) != 0) {

                        if (viewModel != null) {
                            releaseVersionVisible = viewModel.hasCanDriverInfo();
                        }
                }

                if ((dirtyFlags & 0x240008L) != 0) {

                        if (viewModel != null) {
                            imeiVisible = viewModel.hasCachedStateValue();
                        }
                }

                if ((dirtyFlags & 0x20000cL) != 0) {

                        if (viewModel != null) {
                            viewModelVersions = viewModel.versions;
                        }
                        // Re-registers local id 2 on the model's current versions field before
                        // reading it.
                        updateRegistration(2, viewModelVersions);

                        if (viewModelVersions != null) {
                            versions = viewModelVersions.get();
                        }

                        // Each getter feeds one text view in the write phase: for example
                        // getVoiceVersion goes to infoText13 and getCanDriverVersion to infoText1.
                        // If versions is null, all nine texts get null.
                        if (versions != null) {
                            versionsCardVersion = versions.getVoiceVersion();
                            versionsGsmBaseVersion = versions.getGsmVersion();
                            versionsFirmwareVersion = versions.getFirmwareVersion();
                            versionsDeviceFirmwareVersion = versions.getFirmwareRevision();
                            versionsShockSensorVersion = versions.getShockSensorVersion();
                            versionsLoaderVersion = versions.getLoaderVersion();
                            versionsReleaseVersion = versions.getCanDriverVersion();
                            versionsHardwareType = versions.getHardwareType();
                            versionsGsmSpareVersion = versions.getGsmRevision();
                        }
                }

                if ((dirtyFlags & 0x210008L) != 0) {

                        if (viewModel != null) {
                            gsmSpareVersionVisible = viewModel.hasTertiaryVersion();
                        }
                }

                // cardVersionVisible controls both the card-version header and its row.
                if ((dirtyFlags & 0x280008L) != 0) {

                        if (viewModel != null) {
                            cardVersionVisible = viewModel.hasVoiceInfo();
                        }
                }

                if ((dirtyFlags & 0x200108L) != 0) {

                        if (viewModel != null) {
                            hardwareTypeVisible = viewModel.hasPlateType();
                        }
                }

                if ((dirtyFlags & 0x200088L) != 0) {

                        if (viewModel != null) {
                            serialNoVisible = viewModel.hasSerialNumber();
                        }
                }

                if ((dirtyFlags & 0x208008L) != 0) {

                        if (viewModel != null) {
                            gsmHeaderVisible = viewModel.hasAnyExtendedVersion();
                        }
                }

                if ((dirtyFlags & 0x200208L) != 0) {

                        if (viewModel != null) {
                            cardNumberVisible = viewModel.hasCardNumber();
                        }
                }

                if ((dirtyFlags & 0x201008L) != 0) {

                        if (viewModel != null) {
                            firmwareVersionVisible = viewModel.hasSecondaryVersion();
                        }
                }

                if ((dirtyFlags & 0x200808L) != 0) {

                        if (viewModel != null) {
                            deviceFirmwareVersionVisible = viewModel.hasPrimaryVersion();
                        }
                }

                if ((dirtyFlags & 0x220008L) != 0) {

                        if (viewModel != null) {
                            gsmBaseVersionVisible = viewModel.hasGsmVersion();
                        }
                }

                if ((dirtyFlags & 0x200048L) != 0) {

                        if (viewModel != null) {
                            modelVisible = viewModel.hasModel();
                        }
                }

                // Bit 0x100000 comes from property id 185; the result drives both the shock-sensor
                // header and its row.
                if ((dirtyFlags & 0x300008L) != 0) {

                        if (viewModel != null) {
                            shockSensorVersionVisible = viewModel.hasShockSensorInfo();
                        }
                }

                // Bit 0x400, from property id 75, controls only the firmware header; the
                // individual firmware rows have their own bits.
                if ((dirtyFlags & 0x200408L) != 0) {

                        if (viewModel != null) {
                            firmwareHeaderVisible = viewModel.hasAnyVersion();
                        }
                }
        }
        // Runs on bit 0x4 (versions field replaced), 0x8 (model replaced or fully changed) or
        // 0x200000, and writes all nine version texts at once.
        if ((dirtyFlags & 0x20000cL) != 0) {

            TextViewBindingAdapter.setText(this.infoText1, versionsReleaseVersion);
            TextViewBindingAdapter.setText(this.infoText3, versionsFirmwareVersion);
            TextViewBindingAdapter.setText(this.infoText4, versionsDeviceFirmwareVersion);
            TextViewBindingAdapter.setText(this.infoText6, versionsGsmBaseVersion);
            TextViewBindingAdapter.setText(this.infoText7, versionsGsmSpareVersion);
            TextViewBindingAdapter.setText(this.infoText8, versionsHardwareType);
            TextViewBindingAdapter.setText(this.infoText9, versionsLoaderVersion);
            TextViewBindingAdapter.setText(this.infoText12, versionsShockSensorVersion);
            TextViewBindingAdapter.setText(this.infoText13, versionsCardVersion);
        }
        // The three device texts are rewritten together whenever the device field, the model or
        // the full-refresh bit changes.
        if ((dirtyFlags & 0x200009L) != 0) {

            TextViewBindingAdapter.setText(this.infoText2, viewModelDeviceCardNumber);
            TextViewBindingAdapter.setText(this.infoText10, viewModelDeviceModel);
            TextViewBindingAdapter.setText(this.infoText11, viewModelDeviceSerialNo);
        }
        if ((dirtyFlags & 0x20000aL) != 0) {

            TextViewBindingAdapter.setText(this.infoText5, viewModelDeviceCachedStateImei);
        }
        // Listeners are attached only on a full refresh; later partial passes leave them in place.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        // Each visibility write uses the same mask as the computation above, so a view is touched
        // only when its flag was recomputed in this pass.
        if ((dirtyFlags & 0x200208L) != 0) {

            this.cardNumberRow.setVisibility(BindingAdapters.toVisibility(cardNumberVisible));
        }
        if ((dirtyFlags & 0x200408L) != 0) {

            this.firmwareHeader.setVisibility(BindingAdapters.toVisibility(firmwareHeaderVisible));
        }
        if ((dirtyFlags & 0x200808L) != 0) {

            this.deviceFirmwareVersionRow.setVisibility(BindingAdapters.toVisibility(deviceFirmwareVersionVisible));
        }
        if ((dirtyFlags & 0x201008L) != 0) {

            this.firmwareVersionRow.setVisibility(BindingAdapters.toVisibility(firmwareVersionVisible));
        }
        if ((dirtyFlags & 0x202008L) != 0) {

            this.loaderVersionRow.setVisibility(BindingAdapters.toVisibility(loaderVersionVisible));
        }
        // Header and row share one computed flag, so they always show or hide together.
        if ((dirtyFlags & 0x204008L) != 0) {

            this.releaseVersionHeader.setVisibility(BindingAdapters.toVisibility(releaseVersionVisible));
            this.releaseVersionRow.setVisibility(BindingAdapters.toVisibility(releaseVersionVisible));
        }
        if ((dirtyFlags & 0x208008L) != 0) {

            this.gsmHeader.setVisibility(BindingAdapters.toVisibility(gsmHeaderVisible));
        }
        if ((dirtyFlags & 0x210008L) != 0) {

            this.gsmSpareVersionRow.setVisibility(BindingAdapters.toVisibility(gsmSpareVersionVisible));
        }
        if ((dirtyFlags & 0x220008L) != 0) {

            this.gsmBaseVersionRow.setVisibility(BindingAdapters.toVisibility(gsmBaseVersionVisible));
        }
        if ((dirtyFlags & 0x240008L) != 0) {

            this.imeiRow.setVisibility(BindingAdapters.toVisibility(imeiVisible));
        }
        // Card-version header and row share cardVersionVisible.
        if ((dirtyFlags & 0x280008L) != 0) {

            this.cardVersionHeader.setVisibility(BindingAdapters.toVisibility(cardVersionVisible));
            this.cardVersionRow.setVisibility(BindingAdapters.toVisibility(cardVersionVisible));
        }
        if ((dirtyFlags & 0x200028L) != 0) {

            this.messageText.setVisibility(BindingAdapters.toVisibility(messageVisible));
        }
        // Shock-sensor header and row share one flag computed from hasShockSensorInfo.
        if ((dirtyFlags & 0x300008L) != 0) {

            this.shockSensorHeader.setVisibility(BindingAdapters.toVisibility(shockSensorVersionVisible));
            this.shockSensorVersionRow.setVisibility(BindingAdapters.toVisibility(shockSensorVersionVisible));
        }
        if ((dirtyFlags & 0x200048L) != 0) {

            this.modelRow.setVisibility(BindingAdapters.toVisibility(modelVisible));
        }
        if ((dirtyFlags & 0x200088L) != 0) {

            this.serialNoRow.setVisibility(BindingAdapters.toVisibility(serialNoVisible));
        }
        if ((dirtyFlags & 0x200108L) != 0) {

            this.hardwareTypeRow.setVisibility(BindingAdapters.toVisibility(hardwareTypeVisible));
        }
    }

    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View sourceView) {
        // position is the id given to ClickListener: 1 for the back button, 2 for the action
        // button. Each case copies the fragment field into a local and null-checks it, so a click
        // before setFragment does nothing. Case 1 holds it as a BaseFragment because it only needs
        // popBack.
        switch(position) {
        case 1: {
            // localize variables for thread safety
            // fragment
            BaseFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.popBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // fragment
            AboutDeviceFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                // Reached only from the action button's listener, id 2.
                fragment.shareDeviceInfo();
            }
            break;
        }
        }
    }
}
