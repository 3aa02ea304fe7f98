/*
 * Builds the app's side drawer from the view_app_drawer layout and fills it from a DrawerMode, the
 * user's PersonalData, the current or pending Device and a DeviceState, forwarding menu clicks to
 * a listener. The constructor inflates the layout into this view, and onFinishInflate then looks
 * up the child views and wires the click handlers, so every other method relies on those lookups
 * having run. setDrawerLayout must be given the enclosing DrawerLayout before a close-button click
 * arrives, and open, close and force-open calls do nothing until it is. updateDevices stores the
 * Device that setDeviceState later reads to decide whether car settings appear, and setMode reuses
 * the stored PersonalData when it returns to ILK.
 */
package ru.dranovik.prizrak.screens.main.view.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * Side drawer view showing the current car, its signal and balance, and the user's name and
 * avatar. Menu clicks go to the AppDrawerListener, and every handler drops the click while no
 * listener is set.
 */
public class AppDrawer extends LinearLayout {

    private AppDrawerListener listener;
    private ImageButton closeDrawerButton;
    private TextView carNameView;
    private TextView carBalanceView;
    private TextView userNameView;
    private ImageView userAvatarView;
    private LinearLayout gsmLevelLayout;
    private ImageView gsmLevelView;
    private Button carSettingsButton;
    private TextView noSignalView;
    private TextView carsView;
    private LinearLayout noDeviceLayout;
    private LinearLayout carNameLayout;
    private FrameLayout settingsButtonLayout;
    private TextView carRegistrationView;

    private ImageButton editCarButton;

    private DrawerLayout drawerLayout;

    /**
     * Last data passed to setPersonalData, kept in every mode so that setMode can redraw the ILK
     * name and avatar after a switch back.
     */
    private PersonalData personalData;
    /**
     * Device whose name and avatar are shown, chosen by updateDevices; setDeviceState reads its
     * permissions, so it stays null until updateDevices gets at least one device.
     */
    private Device currentDevice;

    /**
     * Starts as ILK, and setMode acts only on a change, so setMode(ILK) right after creation
     * changes no views.
     */
    private DrawerMode mode = DrawerMode.ILK;

    private CircleImageView carAvatarView;
    private ShadowLayout carAvatarGlow;

    public AppDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Inflates view_app_drawer with this view as parent, so the layout's children are attached
     * here; attrs is not used.
     */
    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_app_drawer, this);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once inflation of this view is complete, so every child of the layout can be looked
        // up; all later setters use the fields found here.
        super.onFinishInflate();

        closeDrawerButton = findViewById(R.id.closeDrawer);
        closeDrawerButton.setOnClickListener(this::onCloseDrawerClick);

        carNameView = findViewById(R.id.carName);
        carBalanceView = findViewById(R.id.carBalance);
        carAvatarView = findViewById(R.id.carAvatar);
        carAvatarGlow = findViewById(R.id.carAvatarGlow);
        userNameView = findViewById(R.id.userName);
        userAvatarView = findViewById(R.id.userAvatar);
        gsmLevelView = findViewById(R.id.gsmLevel);
        gsmLevelLayout = findViewById(R.id.gsmLevelLayout);
        carSettingsButton = findViewById(R.id.carSettings);
        noSignalView = findViewById(R.id.noSignal);
        carsView = findViewById(R.id.cars);

        noDeviceLayout = findViewById(R.id.noDeviceLayout);
        noDeviceLayout = findViewById(R.id.noDeviceLayout);
        carNameLayout = findViewById(R.id.carNameLayout);
        settingsButtonLayout = findViewById(R.id.settingsButtonLayout);

        carRegistrationView = findViewById(R.id.carRegistration);

        LinearLayout userNameLayout = findViewById(R.id.userNameLayout);

        TextView appSettingsButton = findViewById(R.id.appSettings);
        TextView supportButton = findViewById(R.id.support);
        TextView aboutAppButton = findViewById(R.id.aboutApp);
        TextView serviceCentersButton = findViewById(R.id.serviceCenters);

        editCarButton = findViewById(R.id.editCar);

        View deviceListButton = findViewById(R.id.addDevice);
        // The addDevice view reports onAddDevice, which is separate from the cars entry below.
        deviceListButton.setOnClickListener(this::onAddDeviceClick);
        carSettingsButton.setOnClickListener(this::onCarSettingsClick);

        carsView.setOnClickListener(this::onCarsClick);

        userNameLayout.setOnClickListener(this::onUserInfoClick);

        appSettingsButton.setOnClickListener(this::onAppSettingsClick);
        supportButton.setOnClickListener(this::onSupportClick);
        aboutAppButton.setOnClickListener(this::onAboutAppClick);
        serviceCentersButton.setOnClickListener(this::onServiceCentersClick);

        editCarButton.setOnClickListener(this::onEditCarClick);
    }

    private void onCloseDrawerClick(View view) {
        // Hides the close button and its frame at once, before the slide ends, then closes every
        // drawer; drawerLayout is used without a null check here, so setDrawerLayout must have run
        // first.
        closeDrawerButton.setVisibility(View.INVISIBLE);
        // Each button's frame holds its word, and hides with it.
        ((View) closeDrawerButton.getParent()).setVisibility(View.INVISIBLE);
        drawerLayout.closeDrawers();
    }

    private void onAddDeviceClick(View view) {
        if(listener != null) listener.onAddDevice();
    }

    private void onCarSettingsClick(View view) {
        if (listener != null) listener.onCarSettings();
    }

    private void onCarsClick(View view) {
        // Closes the drawer with no slide animation and only then notifies the listener; unlike
        // the other handlers, the close happens even when no listener is set.
        closeDrawer();

        if(listener != null) listener.onCars();
    }

    private void onUserInfoClick(View view) {
        // Picks the user-info callback by the current mode; each of the four DrawerMode values
        // maps to its own callback.
        if(listener != null) {
            if(DrawerMode.ILK == mode) {
                listener.onIlkUserInfo();
            } else if(DrawerMode.NILK == mode) {
                listener.onNilkUserInfo();
            } else if(DrawerMode.DEMO == mode) {
                listener.onDemoUserInfo();
            } else if(DrawerMode.SMS == mode) {
                listener.onSmsUserInfo();
            }
        }
    }

    private void onAppSettingsClick(View view) {
        if(listener != null) listener.onAppSettings();
    }

    private void onSupportClick(View view) {
        if(listener != null) listener.onSupport();
    }

    private void onAboutAppClick(View view) {
        if(listener != null) listener.onAboutApp();
    }

    private void onServiceCentersClick(View view) {
        if(listener != null) listener.onServiceCenters();
    }

    private void onEditCarClick(View view) {
        if(listener != null) listener.onEditCar();
    }

    public void setListener(AppDrawerListener listener) {
        this.listener = listener;
    }

    public void setMode(DrawerMode mode) {
        // Redraws only on a real change. ILK restores the name and avatar from stored
        // personalData, or leaves them as they are when none was stored, while the other three
        // modes show a fixed title and the default avatar; every mode also resets the cars label.
        if(this.mode != mode) {
            this.mode = mode;

            if(DrawerMode.ILK == mode) {
                if(personalData != null) setPersonalData(personalData);

                carsView.setText(R.string.device_list);
            } else if(DrawerMode.NILK == mode) {
                userNameView.setText(R.string.personal_info_title);
                userAvatarView.setImageResource(R.drawable.none_user);
                carsView.setText(R.string.device_list);
            } else if(DrawerMode.DEMO == mode) {
                userNameView.setText(R.string.exit_from_demo);
                userAvatarView.setImageResource(R.drawable.none_user);
                carsView.setText("Демо-автомобили");
            } else if(DrawerMode.SMS == mode) {
                userNameView.setText(R.string.exit_from_sms_mode);
                userAvatarView.setImageResource(R.drawable.none_user);
                carsView.setText(R.string.device_list);
            }
        }
    }

    /**
     * A null state is ignored, and the drawer keeps its current data.
     */
    public static void bindDeviceState(AppDrawer view, DeviceState state) {
        if (state != null) {
            view.setDeviceState(state);
        }
    }

    public static void bindPersonalData(AppDrawer view, PersonalData data) {
        view.setPersonalData(data);
    }

    public static void bindDevices(AppDrawer view, Device prevDevice, Device newDevice) {
        view.updateDevices(prevDevice, newDevice);
    }

    public void setPersonalData(PersonalData data) {
        // Stores data in any mode, but only ILK updates the views. The name falls back from
        // nickname to email to mobile to the personal-info title, skipping null or empty values;
        // for example, a null nickname and a non-empty email show the email, and all three empty
        // show the title.
        this.personalData = data;

        if(DrawerMode.ILK == mode) {
            String name = getStringRes(R.string.personal_info_title);
            if (data != null) {
                if (data.getNickName() != null && !data.getNickName().isEmpty()) {
                    name = data.getNickName();
                } else if (data.getEmail() != null && !data.getEmail().isEmpty()) {
                    name = data.getEmail();
                } else if (data.getMobile() != null && !data.getMobile().isEmpty()) {
                    name = data.getMobile();
                }
            }

            userNameView.setText(name);

            // Loads the avatar through Glide with a circle crop only for a non-empty URL outside
            // the /UserPhoto/Default/ path; otherwise, and while loading or on a load error,
            // none_user is shown.
            if (data != null && data.getAvatarUrl() != null && !data.getAvatarUrl().isEmpty() && !data.getAvatarUrl().contains("/UserPhoto/Default/")) {
                RequestOptions requestOptions = new RequestOptions()
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.none_user)
                        .error(R.drawable.none_user);

                Glide.with(getContext())
                        .load(data.getAvatarUrl())
                        .apply(requestOptions)
                        .into(userAvatarView);
            } else {
                userAvatarView.setImageResource(R.drawable.none_user);
            }
        }
    }

    public void setDeviceState(DeviceState s) {
        // A missing GSM level, a missing connected flag or connected false all count as no signal:
        // the no-signal icon and text appear and car settings are hidden.
        Integer gsmLevel = s.getGsmLevel();
        if (gsmLevel == null || s.getConnected() == null || (s.getConnected() != null && s.getConnected() == false)) {
            gsmLevelView.setImageResource(R.drawable.ic_dr_signal_no);
            noSignalView.setVisibility(View.VISIBLE);

            carSettingsButton.setVisibility(View.GONE);
        } else {
            noSignalView.setVisibility(View.GONE);

            // With signal, settings appears only if the current device's permissions include
            // configuration.
            if (currentDevice != null && currentDevice.getPermissions() != null && Boolean.TRUE.equals(currentDevice.getPermissions().getConfiguration()))
                carSettingsButton.setVisibility(View.VISIBLE);
            else
                carSettingsButton.setVisibility(View.GONE);

            // Maps the level to an icon: 0 to 2 give ic_dr_signal_1, 3 and 4 give ic_dr_signal_2,
            // and 5 gives ic_dr_signal_3. Any other value, such as 6 or -1, keeps the previous
            // icon; for example, level 4 shows ic_dr_signal_2.
            if (gsmLevel == 0 || gsmLevel == 1 || gsmLevel == 2)
                gsmLevelView.setImageResource(R.drawable.ic_dr_signal_1);
            if (gsmLevel == 3 || gsmLevel == 4)
                gsmLevelView.setImageResource(R.drawable.ic_dr_signal_2);
            if (gsmLevel == 5)
                gsmLevelView.setImageResource(R.drawable.ic_dr_signal_3);
        }

        // The balance is formatted with four currency labels and updated whatever the signal
        // state; a null or empty result clears the text rather than showing the label alone.
        String balance = s.formatBalance(getStringRes(R.string.currency_dollars),
                                         getStringRes(R.string.currency_hryvnia),
                                         getStringRes(R.string.currency_roubles),
                                         getStringRes(R.string.currency_euro_cents));

        if (balance != null && !balance.isEmpty())
            carBalanceView.setText(getStringRes(R.string.balance) + ": " + balance);
        else
            carBalanceView.setText("");
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        // Keeps the DrawerLayout for the open and close calls and adds a listener that shows the
        // close button and its frame on open and hides them on close; each call adds one more
        // listener.
        this.drawerLayout = drawerLayout;
        this.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                closeDrawerButton.setVisibility(View.VISIBLE);
                ((View) closeDrawerButton.getParent()).setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                closeDrawerButton.setVisibility(View.INVISIBLE);
                ((View) closeDrawerButton.getParent()).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void updateDevices(Device prevDevice, Device newDevice) {
        // With no device at all, shows the no-device block, hides the car name and settings areas,
        // and forces the drawer open.
        if(prevDevice == null && newDevice == null) {
            noDeviceLayout.setVisibility(View.VISIBLE);
            carNameLayout.setVisibility(View.GONE);
            settingsButtonLayout.setVisibility(View.GONE);
            setForceOpen(true);
        } else {
            noDeviceLayout.setVisibility(View.GONE);
            carNameLayout.setVisibility(View.VISIBLE);
            settingsButtonLayout.setVisibility(View.VISIBLE);
            boolean hideSystemInfo = prevDevice == null; // only a new device: balance and signal info are hidden
            int systemInfoVisible = hideSystemInfo ? View.GONE : View.VISIBLE;

            // A non-null prevDevice always wins. newDevice is shown only when prevDevice is null,
            // and then the drawer is forced open, the registration prompt shown and car settings
            // hidden; an existing device unlocks the drawer and hides the prompt instead.
            if (hideSystemInfo) {
                currentDevice = newDevice;
                setForceOpen(true);
                carRegistrationView.setVisibility(View.VISIBLE);
                carSettingsButton.setVisibility(View.GONE);

            } else {
                currentDevice = prevDevice;
                setForceOpen(false);
                carRegistrationView.setVisibility(View.GONE);
            }

            // Balance, signal row, edit button and the edit button's frame share one visibility,
            // so they appear together only for an existing device.
            carBalanceView.setVisibility(systemInfoVisible);
            gsmLevelLayout.setVisibility(systemInfoVisible);
            editCarButton.setVisibility(systemInfoVisible);
            ((View) editCarButton.getParent()).setVisibility(systemInfoVisible);
            // For an existing device the no-signal text is left as setDeviceState last set it.
            if (hideSystemInfo) noSignalView.setVisibility(View.GONE);

            carNameView.setText(currentDevice.getName());

            // The colour code drives both the glow shadow and the avatar border, while the avatar
            // image comes from CarAvatars, with car_blue as both placeholder and fallback.
            String carColorCode = currentDevice.getColor();
            RequestOptions requestOptions;
            requestOptions = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.car_blue)
                    .error(R.drawable.car_blue);

            Glide.with(getContext())
                    .load(CarAvatars.getCarAvatarUriForDevice(getContext(), currentDevice, R.drawable.car_blue))
                    .apply(requestOptions)
                    .into(carAvatarView);

            ShadowLayout.setShadowColor(carAvatarGlow, carColorCode);
            int carColor = CarAvatars.getCarColor(getContext(), carColorCode);
            carAvatarView.setBorderColor(carColor);
        }
    }

    public void openDrawer() {
        if(drawerLayout != null) drawerLayout.openDrawer(this);
    }

    public void setForceOpen(boolean forceOpen) {
        // Does nothing before setDrawerLayout. Forcing opens the drawer and sets lock mode 2,
        // DrawerLayout's locked-open mode, on the left edge; unforcing sets 0, the unlocked mode,
        // and leaves the drawer where it is.
        if(drawerLayout != null) {
            if(forceOpen) {
                drawerLayout.openDrawer(this);
                drawerLayout.setDrawerLockMode(2, Gravity.LEFT);
            } else {
                drawerLayout.setDrawerLockMode(0, Gravity.LEFT);
            }
        }
    }

    private void closeDrawer() {
        if(drawerLayout != null) drawerLayout.closeDrawer(this, false);
    }

    private String getStringRes(int id) {
        return getContext().getString(id);
    }

}
