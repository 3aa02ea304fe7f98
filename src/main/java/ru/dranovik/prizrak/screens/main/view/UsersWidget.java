/*
 * Shows a device's other users, the owner's name and a summary of the owner's access rights.
 * setUsers and setPersonalData each store their value and rebuild the whole view. setDevice only
 * stores the device, so the permissions text changes on the next rebuild. Child views are looked
 * up in onAttachedToWindow, so every setter that rebuilds needs the view to be attached first.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.session.DateUtils;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.view.users.UserListAdapter;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;

public class UsersWidget extends LinearLayout {

    /**
     * The pattern is day.month.year hours:minutes in 24-hour time. It is used only for the access
     * end time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    private Button settingsButton;
    private TextView emptyListView;

    private RecyclerView usersList;
    private TextView usersListTitle;
    private TextView ownerNameView;
    private TextView ownerPermissionsView;

    /**
     * The list is replaced by reference in setUsers and starts empty, which hides the user
     * section.
     */
    private List<UserOfDevice> users = new ArrayList<>();
    private PersonalData personalData;
    private Device device;

    public UsersWidget(Context context) {
        this(context, null);
    }

    public UsersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_users_widget, this);
    }

    private void updateView() {
        // With no users, both the title and the list are hidden; otherwise a new adapter is built
        // on each rebuild.
        if (users.size() > 0) {
            usersListTitle.setVisibility(View.VISIBLE);
            usersList.setVisibility(View.VISIBLE);
            usersList.setAdapter(new UserListAdapter(users, null));
        } else {
            usersListTitle.setVisibility(View.GONE);
            usersList.setVisibility(View.GONE);
        }

        // A missing or empty title falls back to the unregistered-user string.
        if (personalData != null && personalData.getTitle() != null && !personalData.getTitle().isEmpty()) {
            ownerNameView.setText(personalData.getTitle());
        } else {
            ownerNameView.setText(R.string.user_without_registration);
        }

        // Without a device or permissions, the permissions text keeps whatever it showed before.
        if (device != null && device.getPermissions() != null) {
            UserOfDevicePermissions p = device.getPermissions();
            // Full access needs all four flags; for example, control and configuration granted but
            // tracks denied gives limited access.
            boolean hasFullAccess = p.getUserAccessControl() && p.getControl() && p.getConfiguration() && p.getTracksAndEvents();
            String text = getContext().getString(hasFullAccess ? R.string.full_access : R.string.limited_access);

            // With a time limit, the "until" string and the formatted end time are appended to the
            // access label.
            if (device.getAccessTimeLimit() != null) {
                text += getContext().getString(R.string.until) + DATE_FORMAT.format(DateUtils.parseDate(device.getAccessTimeLimit()));
            }

            ownerPermissionsView.setText(text);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        emptyListView = findViewById(R.id.emptyList);

        usersList = findViewById(R.id.usersList);
        usersListTitle = findViewById(R.id.usersListTitle);
        ownerNameView = findViewById(R.id.ownerName);
        ownerPermissionsView = findViewById(R.id.ownerPermissions);
        settingsButton = findViewById(R.id.settings);
    }

    /**
     * Only the settings button gets the listener; super is not called, so the widget itself is not
     * made clickable.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        settingsButton.setOnClickListener(l);
    }

    public void setUsers(List<UserOfDevice> users) {
        this.users = users;
        updateView();
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
        updateView();
    }

    /**
     * This does not rebuild; the new device is used by the next setUsers or setPersonalData call.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

}
