/*
 * Shows a sliding panel of comfort and heating buttons for a telematics device and reports user
 * taps to a ComfortHeatListener. The host pushes a DeviceState through setDeviceState, which hands
 * each value to a small setter. That setter compares the value with a cached field and updates its
 * button only on change. showCommand marks the button matching a command string as loading behind
 * a dark overlay, and onCommandFinished or hideCommand clears that state. Child views are looked
 * up in onFinishInflate, after the constructor has inflated the layout, so the state and command
 * methods depend on that lookup having run.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.commands.Commands;

/**
 * A LinearLayout whose children come from view_panel_comfort_heat; it maps state flags to each
 * button's visibility, checked state, enabled state and notice text, and forwards taps outward.
 */
public class PanelComfortHeat extends LinearLayout {


    /**
     * Six feature toggles; each is wired in onFinishInflate to forward its checked changes to the
     * matching listener method.
     */
    private MainButtonView autolaunchButton,
            heaterButton,
            heatingButton,
            fanSeatsButton,
            fanButton,
            preHeaterButton;

    /**
     * Receiver of all user actions; every forward checks it for null, so taps before setListener
     * are simply dropped.
     */
    private ComfortHeatListener listener;
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Device that setDeviceState uses to ask whether prolonging is permitted; replaced through
     * setDevice.
     */
    private Device device;
    /**
     * Overlay shown during a command; showCommand raises the loading button above it after
     * bringing it to the front.
     */
    private FrameLayout darkLayout;
    private TextView inProgressMessage;
    private FrameLayout inProgressLayout;
    /**
     * Command last passed to showCommand; onCommandFinished compares against it, and hideCommand
     * does not clear it.
     */
    private String currentCommand;
    private Button autolaunchProlongButton;
    private Button heaterProlongButton;

    /**
     * Cached last-applied state values, where null means nothing has been applied yet. Each setter
     * compares the incoming value with its field through valueChanged and touches the view only
     * when they differ.
     */
    private Boolean autolaunchOn,
            autolaunchReady,
            autolaunchAvailable,
            heaterOn,
            heaterAvailable,
            heatingOn,
            heatingAvailable,
            heatingReady,
            fanAvailable,
            fanOn,
            fanReady,
            preHeaterAvailable,
            preHeaterOn,
            fanSeatsAvailable,
            fanSeatsOn,
            fanSeatsReady,
            heaterProlongAllowed,
            heaterProlongOn,
            autolaunchProlongAllowed,
            autolaunchProlongOn;

    /**
     * Cached numbers behind the notice and prolong texts, compared the same way so the strings are
     * rebuilt only when an input changes.
     */
    private Integer autolaunchStartMinutes,
            autolaunchDurationMinutes,
            heaterStartMinutes,
            heaterDurationMinutes,
            heaterProlongMinutes,
            autolaunchProlongMinutes,
            autolaunchTempDelta,
            autolaunchStartTemp;

    private String autolaunchMode;
    private Boolean autolaunchTimerEnabled;

    /**
     * Callbacks raised by this panel's click handlers: toggle methods carry the button's new
     * checked state, the two prolong methods fire from the prolong buttons, and onMainButtonClick
     * fires from any button's cancel.
     */
    public interface ComfortHeatListener {
        void onAutolaunchToggled(boolean checked);
        void onAutolaunchProlong();
        void onHeaterToggled(boolean checked);
        void onHeaterProlong();
        void onPreHeaterToggled(boolean checked);
        void onHeatingToggled(boolean checked);
        void onFanToggled(boolean checked);
        void onFanSeatsToggled(boolean checked);
        void onHideAnimationEnd();
        void onClose();
        void onMainButtonClick();
    }

    /**
     * Only the attribute-set constructor exists, so the panel is built by layout inflation;
     * initView runs here and the child lookup follows in onFinishInflate.
     */
    public PanelComfortHeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private String resString(int id) {
        return getContext().getString(id);
    }

    /**
     * Inflates the panel's children into this layout and loads the slide-up and slide-down
     * animations that setVisibility plays.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_panel_comfort_heat, this);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null)
                    listener.onHideAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    }


    /**
     * Recognizes the on/off command pairs that belong to a button; showCommand uses this to decide
     * whether a command instead gets the separate in-progress message. For example "FanOn" returns
     * true, while any other name or null returns false.
     */
    public static boolean isToggleCommand(String command) {
        if ("AutolaunchOn".equals(command) ||
                "AutolaunchOff".equals(command) ||
                "HeaterOn".equals(command) ||
                "HeaterOff".equals(command) ||
                "PreHeatOn".equals(command) ||
                "PreHeatOff".equals(command) ||
                "SeasonalComfortOn".equals(command) ||
                "SeasonalComfortOff".equals(command) ||
                "FanOn".equals(command) ||
                "FanOff".equals(command)
                )
            return true;

        return false;
    }



    private void onHeaterProlongClick(View v) {
        if (listener != null)
            listener.onHeaterProlong();
    }

    private void onAutolaunchProlongClick(View v) {
        if (listener != null)
            listener.onAutolaunchProlong();
    }


    private void onCloseClick(View v) {
        if (listener != null)
            listener.onClose();
    }

    /**
     * Null-aware inequality: two nulls are unchanged, exactly one null is a change, otherwise
     * equals decides. For example null then false is a change, so a first real value reaches the
     * view, while false then false is not.
     */
    private static boolean valueChanged(Object oldv, Object newv) {
        if (oldv == null && newv == null)
            return false;
        if (oldv == null)
            return true;
        if (newv == null)
            return true;
        return !oldv.equals(newv);
    }

    /**
     * Shows the autolaunch prolong button only when prolonging is allowed and autolaunch is
     * running; INVISIBLE rather than GONE keeps its space in the layout.
     */
    private void updateAutolaunchProlong(Boolean available, Boolean on) {
        if (valueChanged(available, autolaunchProlongAllowed) || valueChanged(on, autolaunchProlongOn)) {
            autolaunchProlongAllowed = available;
            autolaunchProlongOn = on;
            autolaunchProlongButton.setVisibility(available && on ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Rebuilds the autolaunch notice when any of the six inputs changes. Text appears only when
     * the timer flag is true and the fields the mode needs are present. ByTime shows the start and
     * end minute, so start 5 with duration 20 formats as 5 and 25. ByTemp shows the two
     * temperatures, ByTimeOrTemp shows all four values, and any other mode or missing value sets a
     * null notice.
     */
    private void updateAutolaunchNotice(Boolean timerEnabled, String autolaunchMode, Integer autolaunchStartTemperatureMinutes, Integer autolaunchDurationMinutes, Integer autolaunchStartTemperature, Integer autolaunchStartTemperatureGrad) {
        if (valueChanged(this.autolaunchTimerEnabled, timerEnabled) || valueChanged(this.autolaunchMode, autolaunchMode) ||
                valueChanged(this.autolaunchStartMinutes, autolaunchStartTemperatureMinutes) || valueChanged(this.autolaunchDurationMinutes, autolaunchDurationMinutes) ||
                valueChanged(this.autolaunchStartTemp, autolaunchStartTemperature) || valueChanged(this.autolaunchTempDelta, autolaunchStartTemperatureGrad)) {
            // Caches are updated before formatting, so the next call compares against these values
            // even when no text results.
            this.autolaunchTimerEnabled = timerEnabled;
            this.autolaunchMode = autolaunchMode;
            this.autolaunchStartMinutes = autolaunchStartTemperatureMinutes;
            this.autolaunchDurationMinutes = autolaunchDurationMinutes;
            this.autolaunchStartTemp = autolaunchStartTemperature;
            this.autolaunchTempDelta = autolaunchStartTemperatureGrad;

            String text = null;
            if (timerEnabled != null && timerEnabled) {
                if ("ByTime".equals(autolaunchMode) && autolaunchStartTemperatureMinutes != null && autolaunchDurationMinutes != null) {
                    text = getContext().getString(R.string.work_d_d_min, autolaunchStartTemperatureMinutes, autolaunchStartTemperatureMinutes + autolaunchDurationMinutes);
                } else if ("ByTemp".equals(autolaunchMode) && autolaunchStartTemperature != null && autolaunchStartTemperatureGrad != null) {
                    text = getContext().getString(R.string.work_d_d_grad, autolaunchStartTemperature, autolaunchStartTemperatureGrad);
                } else if ("ByTimeOrTemp".equals(autolaunchMode) && autolaunchStartTemperatureMinutes != null && autolaunchDurationMinutes != null && autolaunchStartTemperature != null && autolaunchStartTemperatureGrad != null) {
                    text = getContext().getString(R.string.work_d_d_min_grad, autolaunchStartTemperatureMinutes, autolaunchStartTemperatureMinutes + autolaunchDurationMinutes, autolaunchStartTemperature, autolaunchStartTemperatureGrad);
                }
            }
            autolaunchButton.setNotice(text);
        }
    }

    /**
     * Same rule as the autolaunch prolong button: visible only when prolonging is allowed and the
     * heater is running.
     */
    private void updateHeaterProlong(Boolean available, Boolean on) {
        if (valueChanged(available, heaterProlongAllowed) || valueChanged(on, heaterProlongOn)) {
            heaterProlongAllowed = available;
            heaterProlongOn = on;
            heaterProlongButton.setVisibility(available && on ? VISIBLE : INVISIBLE);
        }
    }


    /**
     * The notice shows the elapsed minutes and the total, so 10 worked plus 15 remaining formats
     * as 10 and 25. A null or negative value on either side clears the notice.
     */
    private void updateHeaterNotice(Integer workTimeMinutes, Integer remainingTimeMinutes) {
        if (valueChanged(this.heaterStartMinutes, workTimeMinutes) || valueChanged(this.heaterDurationMinutes, remainingTimeMinutes)) {
            this.heaterStartMinutes = workTimeMinutes;
            this.heaterDurationMinutes = remainingTimeMinutes;
            if (workTimeMinutes != null && workTimeMinutes >= 0 && remainingTimeMinutes != null && remainingTimeMinutes >= 0) {
                String text = getContext().getString(R.string.work_d_d_min, workTimeMinutes, workTimeMinutes + remainingTimeMinutes);
                heaterButton.setNotice(text);
            } else {
                heaterButton.setNotice(null);
            }
        }
    }


    /**
     * Unavailable hides the button with GONE, so it takes no space in the layout.
     */
    private void setAutolaunchAvailable(Boolean available) {
        if (valueChanged(autolaunchAvailable, available)) {
            autolaunchAvailable = available;
            if (available) {
                autolaunchButton.setVisibility(VISIBLE);
            } else {
                autolaunchButton.setVisibility(GONE);
            }
        }
    }


    /**
     * Applies the device's running flag to the toggle; only a change reaches setChecked.
     */
    private void setAutolaunchOn(Boolean on) {
        if (valueChanged(autolaunchOn, on)) {
            autolaunchOn = on;
            autolaunchButton.setChecked(on);
        }
    }


    /**
     * Labels the prolong button as a plus sign, the minutes and the localized minutes word, such
     * as +15 followed by that word. A null or zero time is cached but leaves the previous label in
     * place.
     */
    private void setAutolaunchProlongTime(Integer time) {
        if (valueChanged(time, autolaunchProlongMinutes)) {
            autolaunchProlongMinutes = time;

            if (time != null && time > 0) {
                autolaunchProlongButton.setText("+" + time + " " + resString(R.string.mins));
            }
        }
    }


    /**
     * Not ready disables the button and shows an alert with its icon; becoming ready again
     * re-enables it and clears the alert text.
     */
    private void setAutolaunchReady(Boolean ready) {
        if (valueChanged(autolaunchReady, ready)) {
            this.autolaunchReady = ready;
            if (ready) {
                autolaunchButton.setEnabled(true);
                autolaunchButton.setAlert(null);
            } else {
                autolaunchButton.setEnabled(false);
                autolaunchButton.setAlert("Автомобиль не готов");
                autolaunchButton.setShowAlertIcon(true);
            }
        }
    }


    private void setFanAvailable(Boolean available) {
        if (valueChanged(fanAvailable, available)) {
            fanAvailable = available;
            if (available) {
                fanButton.setVisibility(VISIBLE);
            } else {
                fanButton.setVisibility(GONE);
            }
        }
    }


    private void setFanOn(Boolean on) {
        if (valueChanged(fanOn, on)) {
            fanOn = on;
            fanButton.setChecked(on);
        }
    }


    private void setFanReady(Boolean ready) {
        if (valueChanged(fanReady, ready)) {
            fanReady = ready;
            if (ready) {
                fanButton.setEnabled(true);
                fanButton.setAlert(null);
            } else {
                fanButton.setEnabled(false);
                fanButton.setShowAlertIcon(true);
            }
        }
    }


    private void setFanSeatsAvailable(Boolean available) {
        if (valueChanged(fanSeatsAvailable, available)) {
            fanSeatsAvailable = available;
            if (available) {
                fanSeatsButton.setVisibility(VISIBLE);
            } else {
                fanSeatsButton.setVisibility(GONE);
            }
        }
    }


    private void setFanSeatsOn(Boolean on) {
        if (valueChanged(fanSeatsOn, on)) {
            fanSeatsOn = on;
            fanSeatsButton.setChecked(on);
        }
    }

    /**
     * Disabled with an alert until ready; setDeviceState ties this readiness to autolaunch
     * running.
     */
    private void setFanSeatsReady(Boolean ready) {
        if (valueChanged(fanSeatsReady, ready)) {
            fanSeatsReady = ready;
            if (ready) {
                fanSeatsButton.setEnabled(true);
                fanSeatsButton.setAlert(null);
            } else {
                fanSeatsButton.setEnabled(false);
                fanSeatsButton.setAlert("Доступно после автозапуска");
                fanSeatsButton.setShowAlertIcon(true);
            }
        }
    }


    private void setHeaterAvailable(Boolean available) {
        if (valueChanged(heaterAvailable, available)) {
            heaterAvailable = available;
            if (available) {
                heaterButton.setVisibility(VISIBLE);
            } else {
                heaterButton.setVisibility(GONE);
            }
        }
    }


    private void setHeaterOn(Boolean on) {
        if (valueChanged(heaterOn, on)) {
            heaterOn = on;
            heaterButton.setChecked(on);
        }
    }


    /**
     * Same labeling rule as setAutolaunchProlongTime, applied to the heater prolong button.
     */
    private void setHeaterProlongTime(Integer time) {
        if (valueChanged(time, heaterProlongMinutes)) {
            heaterProlongMinutes = time;

            if (time != null && time > 0) {
                heaterProlongButton.setText("+" + time + " " + resString(R.string.mins));
            }
        }
    }


    private void setHeatingAvailable(Boolean available) {
        if (valueChanged(heatingAvailable, available)) {
            heatingAvailable = available;
            if (available) {
                heatingButton.setVisibility(VISIBLE);
            } else {
                heatingButton.setVisibility(GONE);
            }
        }
    }


    private void setHeatingOn(Boolean on) {
        if (valueChanged(heatingOn, on)) {
            heatingOn = on;
            heatingButton.setChecked(on);
        }
    }


    /**
     * Disabled with an alert until ready; setDeviceState ties this readiness to autolaunch
     * running.
     */
    private void setHeatingReady(Boolean ready) {
        if (valueChanged(heatingReady, ready)) {
            heatingReady = ready;
            if (ready) {
                heatingButton.setEnabled(true);
                heatingButton.setAlert(null);
            } else {
                heatingButton.setEnabled(false);
                heatingButton.setAlert("Доступно после автозапуска");
                heatingButton.setShowAlertIcon(true);
            }
        }
    }


    private void setPreHeaterAvailable(Boolean available) {
        if (valueChanged(preHeaterAvailable, available)) {
            preHeaterAvailable = available;
            if (available) {
                preHeaterButton.setVisibility(VISIBLE);
            } else {
                preHeaterButton.setVisibility(GONE);
            }
        }
    }


    private void setPreHeaterOn(Boolean on) {
        if (valueChanged(preHeaterOn, on)) {
            preHeaterOn = on;
            preHeaterButton.setChecked(on);
        }
    }

    /**
     * Ends the loading state only for the command currently shown. A finish for another command,
     * or before any showCommand, is ignored, and payload is not read.
     */
    public void onCommandFinished(String command, String payload) {
        if (currentCommand != null && currentCommand.equals(command)) {
            hideCommand();
        }
    }

    /**
     * Puts each button into loading with the localized message only if the command belongs to it,
     * and raises that button above the overlay. Every button receives a setLoading call, so a
     * button left loading by an earlier command is reset.
     */
    public void showCommand(String command) {
        currentCommand = command;
        String message = Commands.localizeCommand(command);
        darkLayout.bringToFront();
        darkLayout.setVisibility(VISIBLE);
        autolaunchButton.setLoading("AutolaunchOn".equals(command) || "AutolaunchOff".equals(command), message);
        if ("AutolaunchOn".equals(command) || "AutolaunchOff".equals(command))
            autolaunchButton.bringToFront();
        heaterButton.setLoading("HeaterOn".equals(command) || "HeaterOff".equals(command), message);
        if ("HeaterOn".equals(command) || "HeaterOff".equals(command))
            heaterButton.bringToFront();
        preHeaterButton.setLoading("PreHeatOn".equals(command) || "PreHeatOff".equals(command), message);
        if ("PreHeatOn".equals(command) || "PreHeatOff".equals(command))
            preHeaterButton.bringToFront();
        heatingButton.setLoading("SeasonalComfortOn".equals(command) || "SeasonalComfortOff".equals(command), message);
        if ("SeasonalComfortOn".equals(command) || "SeasonalComfortOff".equals(command))
            heatingButton.bringToFront();
        fanButton.setLoading("FanOn".equals(command) || "FanOff".equals(command), message);
        if ("FanOn".equals(command) || "FanOff".equals(command))
            fanButton.bringToFront();
        // SeasonalComfort commands load both the heating and the seat-fan button, since
        // setDeviceState drives both from the same seasonal comfort flag.
        fanSeatsButton.setLoading("SeasonalComfortOn".equals(command) || "SeasonalComfortOff".equals(command), message);
        if ("SeasonalComfortOn".equals(command) || "SeasonalComfortOff".equals(command))
            fanSeatsButton.bringToFront();
        // A command with no button, where isToggleCommand is false, shows its message in the
        // separate in-progress layout instead.
        if (!isToggleCommand(command)) {
            inProgressMessage.setText(message);
            inProgressLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * Resets every button and hides both overlays, regardless of which command was shown.
     */
    public void hideCommand() {
        autolaunchButton.setLoading(false, null);
        heaterButton.setLoading(false, null);
        preHeaterButton.setLoading(false, null);
        heatingButton.setLoading(false, null);
        fanButton.setLoading(false, null);
        fanSeatsButton.setLoading(false, null);
        darkLayout.setVisibility(GONE);
        inProgressLayout.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        heaterButton = findViewById(R.id.heater);
        autolaunchButton = findViewById(R.id.autolaunch);
        preHeaterButton = findViewById(R.id.heatnstart);
        heatingButton = findViewById(R.id.heating);
        fanSeatsButton = findViewById(R.id.seatsFan);
        fanButton = findViewById(R.id.fan);
        inProgressLayout = findViewById(R.id.inProgress);
        inProgressMessage = findViewById(R.id.inProgressMessage);
        darkLayout = findViewById(R.id.dark);
        autolaunchProlongButton = findViewById(R.id.autolaunchProlong);
        heaterProlongButton = findViewById(R.id.heaterProlong);


        // Every button's cancel maps to onMainButtonClick, while its checked change maps to that
        // feature's own toggle callback.
        heaterButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onHeaterToggled(checked);
            }

        });

        heaterProlongButton.setOnClickListener((v) -> onHeaterProlongClick(v));

        preHeaterButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onPreHeaterToggled(checked);
            }

        });

        autolaunchButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onAutolaunchToggled(checked);
            }

        });
        autolaunchProlongButton.setOnClickListener((v) -> onAutolaunchProlongClick(v));

        heatingButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onHeatingToggled(checked);
            }

        });

        fanSeatsButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onFanSeatsToggled(checked);
            }

        });

        fanButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onMainButtonClick();
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                if (listener != null)
                    listener.onFanToggled(checked);
            }

        });

        findViewById(R.id.close).setOnClickListener((v) -> onCloseClick(v));

        // The device is set before the state because setDeviceState checks prolong permission only
        // against a non-null device.
        setDevice(new Device());
        setDeviceState(new DeviceState());
    }


    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Within each group, visibility comes first, then checked state, readiness and notice. Each
     * setter returns early on an unchanged value, so repeated calls only touch views whose state
     * differs.
     */
    public void setDeviceState(DeviceState state) {
        setAutolaunchAvailable(state.isAutolaunchAvailable());
        setAutolaunchOn(state.isAutolaunchEnabledStarted());
        setAutolaunchReady(state.isAutolaunchReady());
        updateAutolaunchNotice(state.isAutolaunchEnabledStarted(), state.getAutolaunchStopCondition(), state.getAutolaunchOperatingTime(), state.getAutolaunchRemainingTime(), state.getEngineTemp(), state.getAutolaunchStopTempSetting());

        setHeaterAvailable(state.isHeaterAvailable());
        setHeaterOn(state.isHeaterEnabledStarted());
        updateHeaterNotice(state.getHeaterOperatingTime(), state.getHeaterRemainingTime());

        // The pre-heater button is shown when autolaunch and the heater are both available, not
        // by the heater available flag alone.
        setPreHeaterAvailable(state.isAutolaunchAndHeaterAvailable());
        setPreHeaterOn(state.isHeaterInPreheatModeActive());

        setHeatingAvailable(state.isWinterMode());
        setHeatingOn(state.isSeasonalComfortOn());
        setHeatingReady(state.isAutolaunchEnabledStarted());

        setFanAvailable(state.isFanAvailable());
        setFanOn(state.isFanEnabledStarted());
        setFanReady(state.isFanAvailable());

        setFanSeatsAvailable(state.isSummerMode());
        setFanSeatsOn(state.isSeasonalComfortOn());
        setFanSeatsReady(state.isAutolaunchEnabledStarted());

        // Prolong permission needs a device; with a null device the permission is false and the
        // prolong button becomes invisible.
        updateHeaterProlong(device != null && state.canProlongHeater(device), state.isHeaterEnabledStarted());
        updateAutolaunchProlong(device != null && state.canProlongAutolaunch(device), state.isAutolaunchEnabledStarted());

        // Labels are set after visibility; a null or zero time keeps the previous label.
        setHeaterProlongTime(state.getHeaterProlongTimeSetting());
        setAutolaunchProlongTime(state.getAutolaunchProlongTimeSetting());
    }


    public void setListener(ComfortHeatListener listener) {
        this.listener = listener;
    }


    /**
     * Animates only on an actual change, sliding down for GONE and up for VISIBLE, while INVISIBLE
     * switches without animation. The base call runs in every case, so the view state matches the
     * request.
     */
    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            if (visibility == GONE) {
                startAnimation(hideAnimation);
            } else if (visibility == VISIBLE) {
                startAnimation(showAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}
