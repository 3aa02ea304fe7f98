/*
 * Binds the main fragment's layout to a DeviceStatusViewModel and sends view clicks to a
 * MainFragment. A change can come from setViewModel, from setFragment, from invalidateAll, or from
 * a property notification on the registered view model that arrives through onFieldChange and
 * markDirtyField. Each of these ORs a bit into dirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock and calls only the view model getters whose masks
 * match. It pushes those values to the drawer, car view, panels, connection-lost view and text
 * views. Four ClickListener objects carry ids 1 to 4 back into onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModel;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.CarView2d;
import ru.dranovik.prizrak.screens.main.view.ConnectionLostView;
import ru.dranovik.prizrak.screens.main.view.drawer.AppDrawer;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.progress.CommandErrorsDialog;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * Layout of dirtyFlags: 0x1 means the view model was replaced or reported a whole-object change,
 * 0x2 means the fragment was set, 0x4 through 0x80000 each stand for one view model property, and
 * 0x100000 asks for a full rebind. Every view mask in executeBindings combines one property bit
 * with 0x1 and 0x100000.
 */
public class FragmentMainBinding extends MainFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array
     * so the superclass can still hold them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and attached to views only on a full rebind, so the views
     * keep the same listener objects.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener callClickListener;
    @Nullable
    private final View.OnClickListener menuClickListener;
    @Nullable
    private final View.OnClickListener detailsClickListener;

    /**
     * Read and written only inside synchronized (this). The constructor's invalidateAll replaces
     * this starting value with 0x100000.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final FrameLayout callFrame;

    @NonNull
    private final ImageView deviceIcon;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView detailsButton;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final TextView extraText;

    @NonNull
    private final TextView extraHintText;

    @NonNull
    private final TextView statusLabel;

    @NonNull
    private final TextView messageLabel;

    //====================================================

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetsLayout, 19);
        sViewsWithIds.put(R.id.progressDialog, 20);
    }

    //====================================================

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 21-slot array. Slots 19 and 20 come from
        // sViewsWithIds, and the private constructor casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, includes, sViewsWithIds));
    }

    // Maps a changed view model property id to its dirty flag bit.
    private boolean markDirtyField(DeviceStatusViewModel viewModel, int fieldId) {
        // Id 0 is the id data binding uses when the whole object reports a change, so it sets 0x1,
        // which every mask contains. For example, fieldId 98 sets only 0x10, and the next pass
        // redraws only menuImage through mask 0x100011. An unknown id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only the fragment bit 0x2 is pending, even though that bit drives no
            // view update.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. The 0x100000 bit is in every view mask, so the next pass
            // recomputes every value and also attaches the click listeners.
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 is the only observed object; setViewModel registers the view model there, so any
        // other index is ignored.
        switch (index) {
            case 0:
                return markDirtyField((DeviceStatusViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int sourceId, @Nullable Object object) {
        // 127 and 241 are the variable ids for the fragment and the view model. Returning false
        // tells the caller that this layout has no such variable.
        if (127 == sourceId) {
            setFragment((MainFragment) object);
        } else if (241 == sourceId) {
            setViewModel((DeviceStatusViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable MainFragment fragment) {
        // Bit 0x2 is outside 0x1ffffd and every view mask, so setting only the fragment changes no
        // view. onItemClicked reads this field when a click happens.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceStatusViewModel viewModel) {
        // Registering before storing moves observation from the old view model to the new one, so
        // later property changes reach onFieldChange with index 0. A null argument just stops
        // observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new view model makes the next pass re-read every
            // getter.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int fragmentId, View view) {

        // Ids come from the constructor: 1 is the back image and 2 the avatar image (both open the
        // drawer), 3 is the call frame and 4 the details button. While no fragment is set, a click
        // does nothing.
        switch (fragmentId) {
            case 1: {
                MainFragment fragment1 = this.fragment;
                boolean thisNull = fragment1 != null;
                if (thisNull) {
                    fragment1.openDrawer();
                }
                break;
            }
            case 2: {
                MainFragment fragment2 = this.fragment;
                boolean thisNull = fragment2 != null;
                if (thisNull) {
                    fragment2.openDrawer();
                }
                break;
            }
            case 3: {
                MainFragment fragment3 = this.fragment;
                boolean thisNull = fragment3 != null;
                if (thisNull) {
                    fragment3.openMessages();
                }
                break;
            }
            case 4: {
                MainFragment fragment4 = this.fragment;
                boolean thisNull = fragment4 != null;
                if (thisNull) {
                    fragment4.addWidgetsConfig();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        //=== data binding initialization

        DeviceStatusViewModel viewModel = this.viewModel;

        boolean extraVisible = false;
        int deviceIconIndex;
        boolean panelsVisible;
        boolean statusVisible;
        boolean messageVisible;
        String message;
        String phone;
        Device activeDevice;
        Device device;
        String shadowColor;
        String title;
        int indicatorIcon;
        String name;
        String lastKnownDate;
        DeviceState deviceState;
        PersonalData personalData;
        String subtitle;
        boolean coordinatesAvailable;
        boolean twoGuardButtonsMode;
        String status;
        boolean autolaunchAvailable;

        //=== update binding variables
        if ((dirtyFlags & 0x1ffffdL) != 0L) {
            // Each value is read only when its own bit, 0x1 or 0x100000 is set, and otherwise
            // defaults to false, 0 or null. For example, fieldId 233 sets 0x2000, so only
            // isTwoGuardButtonsMode is called, and only the 0x102001 block runs. safeUnbox turns a
            // null Boolean into false.
            coordinatesAvailable = (dirtyFlags & 0x108001L) != 0L
                    ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isSecured() : null) : false;
            deviceIconIndex = (dirtyFlags & 0x100205L) != 0L && viewModel != null ? viewModel.getCounter() : 0;
            activeDevice = (dirtyFlags & 0x180005L) != 0L && viewModel != null ? viewModel.getSecondaryDevice() : null;
            panelsVisible = (dirtyFlags & 0x101001L) != 0L
                    ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getStatusFlag() : null) : false;
            extraVisible = (dirtyFlags & 0x100021L) != 0L && viewModel != null ? viewModel.hasNoStatusText() : false;
            // The device is read whenever 0x4, 0x200 or 0x80000 is set, because three view blocks
            // use it. shadowColor uses the narrower mask 0x100005, so after a change to 0x200
            // alone it stays null but is not applied.
            if ((dirtyFlags & 0x180205L) != 0L) {
                if (viewModel != null) {
                    device = viewModel.getDevice();
                } else {
                    device = null;
                }
                shadowColor = (dirtyFlags & 0x100005L) != 0L && device != null ? device.getColor() : null;
            } else {
                device = null;
                shadowColor = null;
            }
            title = (dirtyFlags & 0x100101L) != 0L && viewModel != null ? viewModel.getDeviceName() : null;
            autolaunchAvailable = (dirtyFlags & 0x104001L) != 0L
                    ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isDeviceActive() : null) : false;
            twoGuardButtonsMode = (dirtyFlags & 0x102001L) != 0L && viewModel != null ? viewModel.isTwoGuardButtonsMode() : false;
            indicatorIcon = (dirtyFlags & 0x100011L) != 0L && viewModel != null ? viewModel.getSignalIcon() : 0;
            name = (dirtyFlags & 0x100009L) != 0L && viewModel != null ? viewModel.getCounterText() : null;
            if ((dirtyFlags & 0x100041L) != 0L) {
                if (viewModel != null) {
                    status = viewModel.getStatusText();
                } else {
                    status = null;
                }
                // TextUtils.isEmpty is true for both null and "", so the label is shown only when
                // the status text has characters.
                statusVisible = !TextUtils.isEmpty(status);
            } else {
                status = null;
                statusVisible = false;
            }
            lastKnownDate = (dirtyFlags & 0x110001L) != 0L && viewModel != null ? viewModel.getFormattedDate() : null;
            deviceState = (dirtyFlags & 0x100801L) != 0L && viewModel != null ? viewModel.getDeviceState() : null;
            if ((dirtyFlags & 0x100081L) != 0L) {
                if (viewModel != null) {
                    message = viewModel.getCurrencySymbols();
                } else {
                    message = null;
                }
                // Same rule as the status label: the message label is shown only for a non-empty
                // string.
                messageVisible = !TextUtils.isEmpty(message);
            } else {
                message = null;
                messageVisible = false;
            }
            personalData = (dirtyFlags & 0x140001L) != 0L && viewModel != null ? viewModel.getPersonalData() : null;
            subtitle = (dirtyFlags & 0x100401L) != 0L && viewModel != null ? viewModel.getStatusSubtitle() : null;
            phone = (dirtyFlags & 0x120001L) != 0L && viewModel != null ? viewModel.getDeviceLabel() : null;
        } else {
            // These defaults never reach a view, because no view block's mask can match when this
            // branch is taken.
            status = null;
            name = null;
            subtitle = null;
            deviceState = null;
            personalData = null;
            device = null;
            activeDevice = null;
            shadowColor = null;
            title = null;
            message = null;
            lastKnownDate = null;
            phone = null;
            indicatorIcon = 0;
            deviceIconIndex = 0;
            panelsVisible = false;
            twoGuardButtonsMode = false;
            coordinatesAvailable = false;
            autolaunchAvailable = false;
            statusVisible = false;
            messageVisible = false;
        }

        //=== setList view
        // The drawer gets both the current and the active device, so a change to either bit (0x4
        // or 0x80000) rebinds it.
        // It comes before the state, whose settings button needs the device's permissions.
        if ((dirtyFlags & 0x180005L) != 0L) {
            this.appDrawer.updateDevices(device, activeDevice);
        }
        // One state value goes to the drawer, the car view and the panels together, all on bit
        // 0x800.
        if ((dirtyFlags & 0x100801L) != 0L) {
            this.appDrawer.setDeviceState(deviceState);
            CarView2d.bindState(this.carView, deviceState);
            this.panelsView.setDeviceState(deviceState);
        }
        if ((dirtyFlags & 0x140001L) != 0L) {
            this.appDrawer.setPersonalData(personalData);
        }
        // A device change (0x4) updates the shadow colour, car view, panels and avatar image
        // together.
        if ((dirtyFlags & 0x100005L) != 0L) {
            ShadowLayout.setShadowColor(this.shadowLayout, shadowColor);
            CarView2d.bindDevice(this.carView, device);
            this.panelsView.setDevice(device);
            BindingAdapters.setDeviceImage(this.avatarImage, device);
        }
        if ((dirtyFlags & 0x100011L) != 0L) {
            BindingAdapters.setImageResourceSafe(this.menuImage, indicatorIcon);
        }
        // 0x100000 is set only by invalidateAll()
        if ((dirtyFlags & 0x100000L) != 0L) {
            // The avatar image gets the menu listener (id 2), which opens the drawer just as the
            // back image's listener does.
            this.backImage.setOnClickListener(backClickListener);
            this.callFrame.setOnClickListener(callClickListener);
            this.detailsButton.setOnClickListener(detailsClickListener);
            this.avatarImage.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x100101L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // deviceIcon also shows the device image, but its mask contains 0x200 as well, so a change
        // to the counter property redraws it too.
        if ((dirtyFlags & 0x100205L) != 0L) {
            BindingAdapters.setDeviceImage(this.deviceIcon, device);
        }
        if ((dirtyFlags & 0x100401L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x100009L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x100021L) != 0L) {
            // Both views share one visibility, taken from hasNoStatusText.
            this.extraText.setVisibility(BindingAdapters.visibility(extraVisible));
            this.extraHintText.setVisibility(BindingAdapters.visibility(extraVisible));
        }
        if ((dirtyFlags & 0x100041L) != 0L) {
            // The text and the visibility are set together, so a label emptied to "" or null is
            // also hidden.
            TextViewBindingAdapter.setText(this.statusLabel, status);
            this.statusLabel.setVisibility(BindingAdapters.visibility(statusVisible));
        }
        if ((dirtyFlags & 0x100081L) != 0L) {
            TextViewBindingAdapter.setText(this.messageLabel, message);
            this.messageLabel.setVisibility(BindingAdapters.visibility(messageVisible));
        }
        if ((dirtyFlags & 0x104001L) != 0L) {
            // The connection-lost view gets four separate values, each updated only on its own bit
            // (0x4000, 0x8000, 0x10000, 0x20000).
            this.connectionLostView.setAutolauchAvailable(autolaunchAvailable);
        }
        if ((dirtyFlags & 0x108001L) != 0L) {
            this.connectionLostView.setCoordinatesAvailable(coordinatesAvailable);
        }
        if ((dirtyFlags & 0x110001L) != 0L) {
            this.connectionLostView.setLastKnownDate(lastKnownDate);
        }
        if ((dirtyFlags & 0x120001L) != 0L) {
            this.connectionLostView.setPhone(phone);
        }
        if ((dirtyFlags & 0x101001L) != 0L) {
            this.panelsView.setVisibility(BindingAdapters.visibility(panelsVisible));
        }
        if ((dirtyFlags & 0x102001L) != 0L) {
            this.panelsView.setTwoGuardButtonsMode(twoGuardButtonsMode);
        }
    }
    //====================================================

    private FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 1 is the number of observable slots, which here is the view model only. The
        // remaining arguments are the superclass's views at fixed slots, including slots 19 and 20
        // from sViewsWithIds.
        super(bindingComponent, view, 1
                , (AppDrawer) bindings[18]
                , (ShadowLayout) bindings[2]
                , (CarView2d) bindings[14]
                , (DrawerLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ConnectionLostView) bindings[17]
                , (PanelsView) bindings[16]
                , (CommandErrorsDialog) bindings[20]
                , (CircleImageView) bindings[3]
                , (LinearLayout) bindings[19]
        );
        // mapBindings found these views by their layout tags. Once the views are held in fields
        // the tags are no longer needed, so they are cleared.
        this.appDrawer.setTag(null);
        this.shadowLayout.setTag(null);
        this.carView.setTag(null);
        this.drawerLayout.setTag(null);
        this.menuImage.setTag(null);

        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);

        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);

        this.callFrame = (FrameLayout) bindings[11];
        this.callFrame.setTag(null);

        this.deviceIcon = (ImageView) bindings[12];
        this.deviceIcon.setTag(null);

        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);

        this.detailsButton = (TextView) bindings[15];
        this.detailsButton.setTag(null);

        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);

        this.extraText = (TextView) bindings[6];
        this.extraText.setTag(null);

        this.extraHintText = (TextView) bindings[7];
        this.extraHintText.setTag(null);

        this.statusLabel = (TextView) bindings[8];
        this.statusLabel.setTag(null);

        this.messageLabel = (TextView) bindings[9];
        this.messageLabel.setTag(null);

        this.connectionLostView.setTag(null);
        this.panelsView.setTag(null);
        this.avatarImage.setTag(null);

        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(view);

        // Each id selects a case in onItemClicked: 1 and 2 open the drawer, 3 opens messages, and
        // 4 calls addWidgetsConfig.
        backClickListener = new ClickListener(this, 1);
        callClickListener = new ClickListener(this, 3);
        menuClickListener = new ClickListener(this, 2);
        detailsClickListener = new ClickListener(this, 4);

        // Schedules the first full binding, and with it the one-time listener setup.
        invalidateAll();
    }
}
