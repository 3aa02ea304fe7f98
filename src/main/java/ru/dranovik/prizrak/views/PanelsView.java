/*
 * Hosts a bar of bottom toggle buttons and up to five control panels that are inflated from a
 * ViewStub only when a toggle first asks to show one. Device, device state and the
 * two-guard-buttons flag are cached in fields so panels created later still receive them. Events
 * from every panel are forwarded to the single PanelsListener. showPanelsFor marks a pending
 * command for a phone, starts button blinking and schedules a reset after a timeout; updateStatus
 * cancels that reset when a result for the same phone arrives. A disconnect reported by the
 * connection state holder hides every panel.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.core.session.ReflectionCache;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;

public class PanelsView extends LinearLayout {
    /**
     * Set only after every panel field has been looked up and wired. Every method that touches a
     * panel field checks it first, because before the ViewStub is inflated those fields are null.
     */
    private volatile boolean inflated;
    /**
     * True only while inflatePanels runs, so a call that re-enters during inflation does not
     * inflate the stub a second time.
     */
    private volatile boolean inflating;
    /**
     * Phone of the last showPanelsFor call. The panels' main-click callbacks report it through
     * onPhoneSelected, and updateStatus compares against it before cancelling the pending reset.
     */
    private String phone;
    private ViewStub panelsStub;
    private PanelPrizrak prizrakPanel;
    private PanelService servicePanel;
    private PanelComfortHeat comfortHeatPanel;
    private PanelComfortCold comfortColdPanel;
    private PanelAlarm alarmPanel;
    private BottomButtonsPanel bottomButtons;
    /**
     * Panel most recently made visible through setPanelVisible, or null when none. It decides
     * between showing a panel as is and bringing it to the front, and it tells dismissActivePanel
     * which panel to close.
     */
    private PanelType activePanel;
    private PanelsListener listener;

    private Device device;
    private DeviceState deviceState;
    private boolean twoGuardButtonsMode;
    private DevicesConnectionStateHolder stateHolder;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view. The only task this class posts to it is hideRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Held as a single instance so showPanelsFor can remove the pending reset before it posts a
     * new one.
     */
    private final Runnable hideRunnable = this::resetPanels;
    /**
     * Only a disconnect acts here: it schedules hiding of all panels. Connect and state-change
     * events are ignored.
     */
    private DevicesConnectionStateHolder.DeviceConnectionListener stateListener = new DevicesConnectionStateHolder.DeviceConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
            scheduleHideAll();
        }

        @Override
        public void onStateChanged(Long deviceId, ConnectionState connectionState) {
        }
    };

    /**
     * The view_panels layout is inflated into this view right away. The stub and the bottom
     * buttons are looked up later, in onFinishInflate.
     */
    public PanelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Returns a delay in milliseconds for the reset posted by showPanelsFor. When
     * ReflectionCache.matchesSimpleName matches the phone against AutolaunchOn the delay is 95000
     * (95 s); any other value gets 35000 (35 s).
     */
    private static long timeoutFor(String phone) {
        if(ReflectionCache.matchesSimpleName(phone, AutolaunchOn.class)) {
            return 95000;
        } else {
            return 35000;
        }
    }

    /**
     * Runs at most once; later calls fall through the guard. The steps are: inflate the stub, find
     * the five panels, attach their listeners, then push the cached state into them. The flags
     * change last, so the panels count as ready only after all of this is done.
     */
    private void inflatePanels() {
        if (!inflated && !inflating) {
            inflating = true;
            panelsStub.inflate();
            prizrakPanel = findViewById(R.id.prizrakPanel);
            servicePanel = findViewById(R.id.servicePanel);
            comfortHeatPanel = findViewById(R.id.comfortPanel);
            comfortColdPanel = findViewById(R.id.comfortColdPanel);
            alarmPanel = findViewById(R.id.alarmPanel);
            // In every panel listener, the main click reports the remembered phone only when both
            // the phone and the listener are set. The animation-finished callback hides the other
            // four panels, so once the animation ends only the panel that ran it stays visible.
            prizrakPanel.setListener(new PanelPrizrak.PanelListener() {

                @Override
                public void onMainClick() {
                    if (phone != null && listener != null) {
                        listener.onPhoneSelected(phone);
                    }
                }

                @Override
                public void onAnimationFinished() {
                    comfortHeatPanel.setVisibility(GONE);
                    comfortColdPanel.setVisibility(GONE);
                    alarmPanel.setVisibility(GONE);
                    servicePanel.setVisibility(GONE);
                }

                // Closing from inside the panel hides it and unchecks the matching bottom button,
                // which keeps the toggle in step with what is on screen.
                @Override
                public void onClose() {
                    prizrakPanel.setVisibility(GONE);
                    bottomButtons.setPrizrakActive(false);
                }

                // Each switch callback is forwarded to the outer listener under the callback name
                // this mapping pairs it with. For example, onDvrChanged reaches
                // onPrizrakModeChanged. The mapping is kept as written, because the outer listener
                // is keyed by these names.
                @Override
                public void onValetChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakChanged(b);
                    }
                }

                @Override
                public void onDvrChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakModeChanged(b);
                    }
                }

                @Override
                public void onGuardChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakAlarmChanged(b);
                    }
                }

                @Override
                public void onSensorsChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakServiceChanged(b);
                    }
                }

                @Override
                public void onTrunkChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakHeatChanged(b);
                    }
                }

                @Override
                public void onSearchChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakTimerChanged(b);
                    }
                }
            });
            // Same pattern for the heat comfort panel. Its two prolong actions go to
            // onComfortHeatReset and onServiceReset respectively.
            comfortHeatPanel.setListener(new PanelComfortHeat.ComfortHeatListener() {

                @Override
                public void onMainButtonClick() {
                    if (phone != null && listener != null) {
                        listener.onPhoneSelected(phone);
                    }
                }

                @Override
                public void onHideAnimationEnd() {
                    prizrakPanel.setVisibility(GONE);
                    comfortColdPanel.setVisibility(GONE);
                    alarmPanel.setVisibility(GONE);
                    servicePanel.setVisibility(GONE);
                }

                @Override
                public void onClose() {
                    //Нажал на кнопку закрытия, прячу панель и снимаю флаг активности с кнопки
                    comfortHeatPanel.setVisibility(GONE);
                    bottomButtons.setComfortActive(false);
                }

                @Override
                public void onFanSeatsToggled(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortHeatChanged(enabled);
                    }
                }

                @Override
                public void onAutolaunchToggled(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortColdChanged(enabled);
                    }
                }

                @Override
                public void onFanToggled(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortColdModeChanged(enabled);
                    }
                }

                @Override
                public void onHeaterToggled(boolean isOn) {
                    if (listener != null) {
                        listener.onComfortHeatModeChanged(isOn);
                    }
                }

                // A prolong action has no boolean and maps to a reset callback.
                @Override
                public void onHeaterProlong() {
                    if (listener != null) {
                        listener.onComfortHeatReset();
                    }
                }

                @Override
                public void onPreHeaterToggled(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortHeatPowerChanged(enabled);
                    }
                }

                @Override
                public void onAutolaunchProlong() {
                    if (listener != null) {
                        listener.onServiceReset();
                    }
                }

                @Override
                public void onHeatingToggled(boolean isOn) {
                    if (listener != null) {
                        listener.onComfortHeatTimerChanged(isOn);
                    }
                }
            });
            // The cold comfort panel shares three of its switch mappings with the heat panel: fan
            // seats, autolaunch and fan reach the same outer callbacks.
            comfortColdPanel.setListener(new PanelComfortCold.Listener() {

                @Override
                public void onTap() {
                    if (phone != null && listener != null) {
                        listener.onPhoneSelected(phone);
                    }
                }

                @Override
                public void onAnimationFinished() {
                    prizrakPanel.setVisibility(GONE);
                    comfortHeatPanel.setVisibility(GONE);
                    alarmPanel.setVisibility(GONE);
                    servicePanel.setVisibility(GONE);
                }

                @Override
                public void onCloseRequested() {
                    comfortColdPanel.setVisibility(GONE);
                    bottomButtons.setComfortColdActive(false);
                }

                @Override
                public void onFanSeatsChanged(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortHeatChanged(enabled);
                    }
                }

                @Override
                public void onAutolaunchChanged(boolean enabled) {
                    if (listener != null) {
                        listener.onComfortColdChanged(enabled);
                    }
                }

                @Override
                public void onFanChanged(boolean on) {
                    if (listener != null) {
                        listener.onComfortColdModeChanged(on);
                    }
                }

            });
            // The GSM-block switch goes to onAlarmModeChanged, and the alarm switch goes to
            // onAlarmChanged.
            alarmPanel.setListener(new PanelAlarm.Listener() {

                @Override
                public void onTap() {
                    if (phone != null && listener != null) {
                        listener.onPhoneSelected(phone);
                    }
                }

                @Override
                public void onAnimationFinished() {
                    prizrakPanel.setVisibility(GONE);
                    comfortHeatPanel.setVisibility(GONE);
                    comfortColdPanel.setVisibility(GONE);
                    servicePanel.setVisibility(GONE);
                }

                @Override
                public void onCloseRequested() {
                    alarmPanel.setVisibility(GONE);
                    bottomButtons.setAlarmActive(false);
                }

                @Override
                public void onGsmBlockChanged(boolean b) {
                    if (listener != null) {
                        listener.onAlarmModeChanged(b);
                    }
                }

                @Override
                public void onAlarmChanged(boolean b) {
                    if (listener != null) {
                        listener.onAlarmChanged(b);
                    }
                }
            });
            // The service panel forwards only its valet switch, and it reaches the same
            // onPrizrakChanged as the prizrak panel's valet switch.
            servicePanel.setListener(new PanelService.ServiceListener() {

                @Override
                public void onMainClick() {
                    if (phone != null && listener != null) {
                        listener.onPhoneSelected(phone);
                    }
                }

                @Override
                public void onAnimationFinished() {
                    prizrakPanel.setVisibility(GONE);
                    comfortHeatPanel.setVisibility(GONE);
                    comfortColdPanel.setVisibility(GONE);
                    alarmPanel.setVisibility(GONE);
                }

                @Override
                public void onClose() {
                    servicePanel.setVisibility(GONE);
                    bottomButtons.setServiceActive(false);
                }

                @Override
                public void onValetChanged(boolean b) {
                    if (listener != null) {
                        listener.onPrizrakChanged(b);
                    }
                }
            });
            // Replays values that setters stored before inflation. Device state reaches all five
            // panels, while the device reaches only the prizrak and heat comfort panels.
            prizrakPanel.setTwoGuardButtonsMode(twoGuardButtonsMode);
            if (deviceState != null) {
                prizrakPanel.setDeviceState(deviceState);
                servicePanel.setDeviceState(deviceState);
                comfortHeatPanel.setDeviceState(deviceState);
                comfortColdPanel.setDeviceState(deviceState);
                alarmPanel.setDeviceState(deviceState);
            }
            if (device != null) {
                prizrakPanel.setDevice(device);
                comfortHeatPanel.setDevice(device);
            }
            inflating = false;
            inflated = true;
        }
    }

    /**
     * Children declared in view_panels are attached directly under this LinearLayout.
     */
    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_panels, this);
    }

    /**
     * First clears pending-command indicators and button blinking. Then, if the panels exist, it
     * sets all five to GONE. It leaves activePanel and the toggle checked states unchanged.
     */
    private void hideAllPanels() {
        resetPanels();
        if (inflated) {
            prizrakPanel.setVisibility(GONE);
            comfortHeatPanel.setVisibility(GONE);
            comfortColdPanel.setVisibility(GONE);
            alarmPanel.setVisibility(GONE);
            servicePanel.setVisibility(GONE);
        }
    }

    /**
     * View.post defers hideAllPanels to the UI thread instead of running it inside the state
     * holder's callback stack.
     */
    private void scheduleHideAll() {
        this.post(() -> hideAllPanels());
    }

    /**
     * Inflates the panels on first use. It returns early if they are still not ready, for example
     * when called again while inflation is in progress.
     */
    private void setPanelVisible(PanelType panel, boolean visible) {
        inflatePanels();
        if (!inflated) {
            return;
        }
        //Если выключают панель, то скрываю её
        if (!visible) {
            if (PanelType.PRIZRAK == panel) {
                prizrakPanel.setVisibility(GONE);
            }
            if (PanelType.COMFORT_HEAT == panel) {
                comfortHeatPanel.setVisibility(GONE);
            }
            if (PanelType.COMFORT_COLD == panel) {
                comfortColdPanel.setVisibility(GONE);
            }
            if (PanelType.ALARM == panel) {
                alarmPanel.setVisibility(GONE);
            }
            if (PanelType.SERVICE == panel) {
                servicePanel.setVisibility(GONE);
            }
        } else {
            //Если до этого момента не открыты собсна панели, то просто отображу ту, которую хотят открыть.
            //Иначе, выведу ее поверх всех
            if (activePanel == null) {
                // Nothing is active, so the requested panel only needs to become visible.
                if (PanelType.PRIZRAK == panel) {
                    prizrakPanel.setVisibility(VISIBLE);
                }
                if (PanelType.COMFORT_HEAT == panel) {
                    comfortHeatPanel.setVisibility(VISIBLE);
                }
                if (PanelType.COMFORT_COLD == panel) {
                    comfortColdPanel.setVisibility(VISIBLE);
                }
                if (PanelType.ALARM == panel) {
                    alarmPanel.setVisibility(VISIBLE);
                }
                if (PanelType.SERVICE == panel) {
                    servicePanel.setVisibility(VISIBLE);
                }
            } else {
                if (visible) {
                    // bringToFront moves the panel to the end of its parent's child order, so it
                    // is drawn over the panel that is already showing. Example: with PRIZRAK
                    // active, toggling ALARM on puts the alarm panel on top and makes ALARM
                    // active; its finished animation then hides PRIZRAK.
                    if (PanelType.PRIZRAK == panel) {
                        prizrakPanel.bringToFront();
                        prizrakPanel.setVisibility(VISIBLE);
                    }
                    if (PanelType.COMFORT_HEAT == panel) {
                        comfortHeatPanel.bringToFront();
                        comfortHeatPanel.setVisibility(VISIBLE);
                    }
                    if (PanelType.COMFORT_COLD == panel) {
                        comfortColdPanel.bringToFront();
                        comfortColdPanel.setVisibility(VISIBLE);
                    }
                    if (PanelType.ALARM == panel) {
                        alarmPanel.bringToFront();
                        alarmPanel.setVisibility(VISIBLE);
                    }
                    if (PanelType.SERVICE == panel) {
                        servicePanel.bringToFront();
                        servicePanel.setVisibility(VISIBLE);
                    }
                }
            }
        }
        // Any hide request clears activePanel, whichever panel was active. Any show request makes
        // the requested panel active.
        if (!visible) {
            activePanel = null;
        } else {
            activePanel = panel;
        }
    }

    public PanelsListener getListener() {
        return listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bottomButtons is found here rather than in the constructor. Methods that use it without
        // checking inflated therefore rely on the framework having called this method after
        // inflating the view from XML.
        panelsStub = findViewById(R.id.panelsStub);
        bottomButtons = findViewById(R.id.bottomButtons);
        // Each bottom toggle opens or closes one panel; the plain comfort toggle maps to
        // COMFORT_HEAT. Unchecking a button hides its panel through the same path.
        bottomButtons.setListener(new BottomButtonsPanel.PanelListener() {
            @Override
            public void onPrizrakToggled(boolean isChecked) {
                setPanelVisible(PanelType.PRIZRAK, isChecked);
            }

            @Override
            public void onAlarmToggled(boolean isChecked) {
                setPanelVisible(PanelType.ALARM, isChecked);
            }

            @Override
            public void onComfortToggled(boolean isChecked) {
                setPanelVisible(PanelType.COMFORT_HEAT, isChecked);
            }

            @Override
            public void onComfortColdToggled(boolean isChecked) {
                setPanelVisible(PanelType.COMFORT_COLD, isChecked);
            }

            @Override
            public void onServiceToggled(boolean toggle) {
                setPanelVisible(PanelType.SERVICE, toggle);
            }
        });
    }

    /**
     * Закрывает активную панель, если она открыта и возвращает true. Если ничего не было открыто, то возвращает false
     *
     * @return признак открытой панели
     */
    public boolean dismissActivePanel() {
        // Closes only the active panel and unchecks its bottom button. Panel fields are non-null
        // here because activePanel is set only after setPanelVisible has confirmed inflation.
        if (activePanel != null) {
            if (PanelType.PRIZRAK == activePanel) {
                prizrakPanel.setVisibility(GONE);
                bottomButtons.setPrizrakActive(false);
            }
            if (PanelType.COMFORT_HEAT == activePanel) {
                comfortHeatPanel.setVisibility(GONE);
                bottomButtons.setComfortActive(false);
            }
            if (PanelType.COMFORT_COLD == activePanel) {
                comfortColdPanel.setVisibility(GONE);
                bottomButtons.setComfortColdActive(false);
            }
            if (PanelType.ALARM == activePanel) {
                alarmPanel.setVisibility(GONE);
                bottomButtons.setAlarmActive(false);
            }
            if (PanelType.SERVICE == activePanel) {
                servicePanel.setVisibility(GONE);
                bottomButtons.setServiceActive(false);
            }
            activePanel = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the command result to every inflated panel and stops the blinking tied to it.
     * Cancellation happens only when the phone matches the one from showPanelsFor:
     * removeCallbacksAndMessages(null) then drops the pending hideRunnable, so no automatic reset
     * follows.
     */
    public void updateStatus(String phone, String code) {
        if (inflated) {
            prizrakPanel.onCommandFinished(phone, code);
            comfortHeatPanel.onCommandFinished(phone, code);
            comfortColdPanel.onCommandCompleted(phone, code);
            alarmPanel.onCommandCompleted(phone, code);
            servicePanel.onCommandFinished(phone, code);
        }
        bottomButtons.stopBlinkingFor(phone, code);
        if (this.phone != null && this.phone.equals(phone)) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Records the phone and shows the pending command on panels that already exist. Panels
     * inflated afterwards are not told of it.
     */
    public void showPanelsFor(String phone) {
        this.phone = phone;
        if (inflated) {
            prizrakPanel.showCommand(phone);
            comfortHeatPanel.showCommand(phone);
            comfortColdPanel.showCommand(phone);
            alarmPanel.showCommand(phone);
            servicePanel.showCommand(phone);
        }
        bottomButtons.setBlinkingFor(phone);
        // Removing first restarts the timer on repeated calls instead of stacking resets. Example:
        // two calls 10 s apart for a non-autolaunch phone reset once, 35 s after the second call.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, timeoutFor(phone));
    }

    /**
     * Caches the device for inflatePanels and forwards it only to the prizrak and heat comfort
     * panels.
     */
    public void setDevice(Device device) {
        this.device = device;
        if (inflated) {
            prizrakPanel.setDevice(device);
            comfortHeatPanel.setDevice(device);
        }
    }

    /**
     * The bottom buttons always get the state, because they exist without inflation. The panels
     * get it only once inflated.
     */
    public void setDeviceState(DeviceState state) {
        this.deviceState = state;
        bottomButtons.setDeviceState(deviceState);
        if (inflated) {
            prizrakPanel.setDeviceState(state);
            servicePanel.setDeviceState(state);
            comfortHeatPanel.setDeviceState(state);
            comfortColdPanel.setDeviceState(state);
            alarmPanel.setDeviceState(state);
        }
    }

    public void setListener(PanelsListener panelsHeatListener) {
        this.listener = panelsHeatListener;
    }

    /**
     * A non-null holder gets the listener added, and a holder that is not CONNECTED hides
     * everything at once by a posted call. Only a null argument removes the listener from the
     * previously stored holder.
     */
    public void setStateHolder(DevicesConnectionStateHolder stateHolder) {
        if(stateHolder!=null) {
            stateHolder.addListener(stateListener);
            if(stateHolder.getCurrentState()!=ConnectionState.CONNECTED) {
                scheduleHideAll();
            }
        }else{
            if(this.stateHolder!=null) {
                this.stateHolder.removeListener(stateListener);
            }
        }
        this.stateHolder = stateHolder;
    }

    /**
     * Cached so inflatePanels can apply it, and forwarded at once when the prizrak panel exists.
     */
    public void setTwoGuardButtonsMode(boolean twoGuardButtonsMode) {
        this.twoGuardButtonsMode = twoGuardButtonsMode;
        if (inflated) {
            prizrakPanel.setTwoGuardButtonsMode(twoGuardButtonsMode);
        }
    }

    /**
     * Also the body of hideRunnable, so the timeout ends here. It clears command indicators on
     * every inflated panel, while button blinking stops even when no panel was ever inflated.
     */
    public void resetPanels() {
        if (inflated) {
            prizrakPanel.hideCommand();
            comfortHeatPanel.hideCommand();
            comfortColdPanel.resetPanel();
            alarmPanel.resetPanel();
            servicePanel.hideCommand();
        }
        bottomButtons.stopAllBlinking();
    }

    /**
     * Возможные типы панелей, которые будут показаны поверх всех остальных view
     */
    private enum PanelType {
        PRIZRAK, SERVICE, COMFORT_HEAT, COMFORT_COLD, ALARM
    }

    /**
     * Receives every action the panels forward. onPhoneSelected carries the phone stored by
     * showPanelsFor; the rest carry switch values or signal resets.
     */
    public interface PanelsListener {
        void onPhoneSelected(String phone);

        void onAlarmModeChanged(boolean isChecked);

        void onComfortHeatModeChanged(boolean isOn);

        void onComfortHeatChanged(boolean fanSeatChecked);

        void onComfortHeatReset();

        void onComfortHeatPowerChanged(boolean isChecked);

        void onComfortHeatTimerChanged(boolean isChecked);

        void onComfortColdChanged(boolean checked);

        void onComfortColdModeChanged(boolean checked);

        void onPrizrakChanged(boolean checked);

        void onPrizrakModeChanged(boolean checked);

        void onServiceReset();

        void onPrizrakAlarmChanged(boolean checked);

        void onPrizrakServiceChanged(boolean checked);

        void onPrizrakHeatChanged(boolean checked);

        void onPrizrakTimerChanged(boolean checked);

        void onAlarmChanged(boolean checked);
    }
}
