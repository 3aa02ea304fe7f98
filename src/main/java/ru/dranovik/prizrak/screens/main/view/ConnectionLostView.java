/*
 * A FrameLayout shown while a device is disconnected, which escalates from an animated signal-lost
 * indicator to a block of SMS fallback controls. Each time it becomes VISIBLE, the overridden
 * setVisibility hides every control, shows SignalLostView and schedules updateVisibilityRunnable
 * for 10 seconds later. That runnable reveals the SMS block, choosing buttons from the flags
 * stored earlier by the setters. A DevicesConnectionStateHolder, once passed to setStateHolder,
 * drives show and hide through connectionStateListener. Clicks are forwarded to a
 * ConnectionLostListener. onFinishInflate must run before setVisibility(VISIBLE) or
 * setNetworkAvailable, because both touch the child views it looks up.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;

public class ConnectionLostView extends FrameLayout {

    /**
     * Every callback is fired only when a listener is set; a click with no listener does nothing.
     */
    public interface ConnectionLostListener {
        void onNeedHelp();
        void onOpenAboutDevice();
        void onCallDevice(String phone);
        void onShowFromCache();
        void onShowAllSmsCommands();
        void onEnableAutolaunch();
        void onDisableAutolaunch();
        void onEnableGuard();
        void onDisableGuard();
        void onShowCoordinates();
        void onOpenSettings();
    }

    private LinearLayout smsLayout;
    private TextView aboutDeviceView;
    private SignalLostView signalLostView;
    private TextView showFromCacheView;

    private TextView callToDeviceTitleView;
    private TextView callToDeviceView;
    private TextView allSmsCommandView;
    private TextView settingsView;
    private Button autolaunchOnButton;
    private Button autolaunchOffButton;
    private Button guardOnButton;
    private Button guardOffButton;
    private Button coordinatesButton;

    private ConnectionLostListener listener;
    private boolean networkAvailable;
    private String lastKnownDate;
    private String phone;
    private boolean autolauchAvailable;
    private boolean coordinatesAvailable;
    private DevicesConnectionStateHolder stateHolder;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the view, and only
     * the delayed reveal is posted to it.
     */
    private Handler handler = new Handler();

    /**
     * This only turns views on; it relies on setVisibility(VISIBLE) having set them all to GONE
     * first. The autolaunch pair and the guard pair are exclusive. For example, with phone null,
     * autolaunch false and coordinates true, the call views stay hidden while the guard pair and
     * the coordinates button appear.
     */
    private Runnable updateVisibilityRunnable = new Runnable() {
        @Override
        public void run() {
            smsLayout.setVisibility(View.VISIBLE);
            signalLostView.setVisibility(View.GONE);
            if (phone != null) {
                callToDeviceView.setVisibility(View.VISIBLE);
                callToDeviceTitleView.setVisibility(View.VISIBLE);
            }
            if (autolauchAvailable) {
                autolaunchOnButton.setVisibility(View.VISIBLE);
                autolaunchOffButton.setVisibility(View.VISIBLE);

                guardOnButton.setVisibility(View.GONE);
                guardOffButton.setVisibility(View.GONE);
            } else {
                autolaunchOnButton.setVisibility(View.GONE);
                autolaunchOffButton.setVisibility(View.GONE);

                guardOnButton.setVisibility(View.VISIBLE);
                guardOffButton.setVisibility(View.VISIBLE);
            }
            if (coordinatesAvailable) {
                coordinatesButton.setVisibility(View.VISIBLE);
            }
            // The cache link needs both a known date and network; setNetworkAvailable applies the
            // same test afterwards.
            if (lastKnownDate != null && networkAvailable) {
                showFromCacheView.setVisibility(View.VISIBLE);
            }
        }
    };

    public ConnectionLostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only inflates; child references are resolved later in onFinishInflate.
     */
    private void init(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_connection_lost, this);
    }

    private void onNeedHelpClick(View v) {
        if (listener != null) {
            listener.onNeedHelp();
        }
    }

    private void onAboutDeviceClick(View v) {
        if (listener != null) {
            listener.onOpenAboutDevice();
        }
    }

    private void onSettingsClick(View v) {
        if (listener != null) {
            listener.onOpenSettings();
        }
    }

    /**
     * Also checks phone, because setPhone(null) can clear it after the call link has been
     * revealed.
     */
    private void onCallDeviceClick(View v) {
        if (listener != null && phone != null) {
            listener.onCallDevice(phone);
        }
    }

    private void onShowFromCacheClick(View v) {
        if (listener != null) {
            listener.onShowFromCache();
        }
    }

    private void onAllSmsCommandClick(View view) {
        if (listener != null) {
            listener.onShowAllSmsCommands();
        }
    }

    private void onAutolaunchOnClick(View view) {
        if (listener != null) {
            listener.onEnableAutolaunch();
        }
    }

    private void onAutolaunchOffClick(View view) {
        if (listener != null) {
            listener.onDisableAutolaunch();
        }
    }

    private void onGuardOnClick(View view) {
        if (listener != null) {
            listener.onEnableGuard();
        }
    }

    private void onGuardOffClick(View view) {
        if (listener != null) {
            listener.onDisableGuard();
        }
    }

    private void onCoordinatesClick(View view) {
        if (listener != null) {
            listener.onShowCoordinates();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending reveal so the runnable never runs for a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The SMS block stays hidden until the delayed runnable reveals it.
        smsLayout = findViewById(R.id.smsLayout);
        smsLayout.setVisibility(View.GONE);

        TextView helpView = findViewById(R.id.need_help);
        // OR-ing the underline flag keeps the paint flags already set on the text.
        helpView.setPaintFlags(helpView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        helpView.setOnClickListener(this::onNeedHelpClick);

        aboutDeviceView = findViewById(R.id.about_device);
        aboutDeviceView.setPaintFlags(aboutDeviceView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        aboutDeviceView.setOnClickListener(this::onAboutDeviceClick);

        callToDeviceView = findViewById(R.id.call_to_device);
        callToDeviceView.setVisibility(View.GONE);
        callToDeviceView.setOnClickListener(this::onCallDeviceClick);

        callToDeviceTitleView = findViewById(R.id.call_to_device_title);
        callToDeviceTitleView.setVisibility(View.GONE);

        showFromCacheView = findViewById(R.id.showFromCache);
        showFromCacheView.setVisibility(View.GONE);

        showFromCacheView.setPaintFlags(showFromCacheView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        showFromCacheView.setOnClickListener(this::onShowFromCacheClick);

        // SignalLostView starts and stops its own animation from its visibility changes.
        signalLostView = findViewById(R.id.signalLost);
        allSmsCommandView = findViewById(R.id.allSmsCommand);
        allSmsCommandView.setPaintFlags(allSmsCommandView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        allSmsCommandView.setOnClickListener(this::onAllSmsCommandClick);

        autolaunchOnButton = findViewById(R.id.autolaunchOn);
        autolaunchOnButton.setOnClickListener(this::onAutolaunchOnClick);
        autolaunchOffButton = findViewById(R.id.autolaunchOff);
        autolaunchOffButton.setOnClickListener(this::onAutolaunchOffClick);

        guardOnButton = findViewById(R.id.guardOn);
        guardOnButton.setOnClickListener(this::onGuardOnClick);
        guardOffButton = findViewById(R.id.guardOff);
        guardOffButton.setOnClickListener(this::onGuardOffClick);

        coordinatesButton = findViewById(R.id.coordinates);
        coordinatesButton.setOnClickListener(this::onCoordinatesClick);

        settingsView = findViewById(R.id.settings);
        settingsView.setPaintFlags(settingsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        settingsView.setOnClickListener(this::onSettingsClick);
    }

    /**
     * Only stored; the value is read when the delayed runnable next runs, so a change made after
     * the reveal shows up on the next show cycle.
     */
    public void setAutolauchAvailable(boolean autolauchAvailable) {
        this.autolauchAvailable = autolauchAvailable;
    }

    public void setCoordinatesAvailable(boolean coordinatesAvailable) {
        this.coordinatesAvailable = coordinatesAvailable;
    }

    /**
     * The text is updated immediately, but visibility is decided later. A null date keeps the
     * previous text.
     */
    public void setLastKnownDate(String lastKnownDate) {
        this.lastKnownDate = lastKnownDate;
        if (lastKnownDate != null) {
            showFromCacheView.setText(getContext().getString(R.string.show_cache, lastKnownDate));
        }
    }

    public void setListener(ConnectionLostListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the runnable, this can also hide the link.
     */
    public void setNetworkAvailable(boolean networkAvailable) {
        Timber.d("setNetworkAvailable %b", networkAvailable);

        this.networkAvailable = networkAvailable;
        // The cache link reappears only if the SMS block is already revealed and a date is known.
        // Otherwise it becomes INVISIBLE, which keeps its layout space, rather than GONE.
        if (networkAvailable && lastKnownDate != null && smsLayout.getVisibility() == VISIBLE) {
            showFromCacheView.setVisibility(View.VISIBLE);
        } else {
            showFromCacheView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Registers the listener and immediately sets visibility from the current state. Passing null
     * unregisters the listener from the previously stored holder.
     */
    public void setStateHolder(DevicesConnectionStateHolder stateHolder) {
        if (stateHolder != null) {
            stateHolder.addListener(connectionStateListener);
            Timber.d("%s", stateHolder.getStates());
            // Any state other than CONNECTED shows the view.
            if (stateHolder.getCurrentState() == ConnectionState.CONNECTED) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (this.stateHolder != null) {
                this.stateHolder.removeListener(connectionStateListener);
            }
        }

        this.stateHolder = stateHolder;
    }

    /**
     * Every VISIBLE call restarts the cycle: all controls gone, signal-lost shown and the reveal
     * rescheduled. GONE or INVISIBLE only cancels a pending reveal.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            smsLayout.setVisibility(View.GONE);
            callToDeviceView.setVisibility(View.GONE);
            callToDeviceTitleView.setVisibility(View.GONE);
            showFromCacheView.setVisibility(View.GONE);

            autolaunchOnButton.setVisibility(View.GONE);
            autolaunchOffButton.setVisibility(View.GONE);
            guardOnButton.setVisibility(View.GONE);
            guardOffButton.setVisibility(View.GONE);
            coordinatesButton.setVisibility(View.GONE);

            // Clearing the handler first means repeated shows restart the 10 000 ms timer instead
            // of stacking several reveals.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(updateVisibilityRunnable, 10000l);
            signalLostView.setVisibility(View.VISIBLE);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private DevicesConnectionStateHolder.DeviceConnectionListener connectionStateListener = new DevicesConnectionStateHolder.DeviceConnectionListener() {

        private void show() {
            setVisibility(View.VISIBLE);
        }

        private void hide() {
            setVisibility(View.GONE);
        }

        @Override
        public void onConnected() {
            Timber.d("onHideConnectionProgress");
            // Posting through the root view applies the change on the UI thread, whatever thread
            // reports the connection event.
            getRootView().post(() -> hide());
        }

        @Override
        public void onDisconnected() {
            Timber.d("onShowConnectionProgress");
            getRootView().post(() -> show());
        }

        @Override
        public void onStateChanged(Long device_id, ConnectionState state) {

        }
    };

}
