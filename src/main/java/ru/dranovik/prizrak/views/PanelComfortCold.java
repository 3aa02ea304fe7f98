/*
 * Shows autolaunch, fan and seat fan buttons that mirror a DeviceState and forward the user's
 * actions to one Listener. setDeviceState hands each value to a setter that caches it in a
 * nullable field and updates its button only when it changes. Readiness flags disable a button and
 * attach an alert, and the autolaunch stop settings become a notice text. showCommand dims the
 * panel and puts the button for a pending command into a loading state, or shows a general
 * progress message for other commands, until onCommandCompleted with the same name calls
 * resetPanel. Showing or hiding slides the panel, and the slide-up end is reported.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.commands.Commands;

public class PanelComfortCold extends LinearLayout {

    private MainButtonView autolaunchButton;
    private MainButtonView fanButton;
    private MainButtonView seatsFanButton;
    private FrameLayout inProgressFrame;
    private TextView inProgressMessage;
    private FrameLayout darkFrame;
    private Listener listener;

    /**
     * Loaded in initView. setVisibility plays slideDown when hiding and slideUp when showing, and
     * only slideUp reports its end to the listener.
     */
    Animation slideDownAnimation;
    Animation slideUpAnimation;

    /**
     * Name from the latest showCommand call, compared by onCommandCompleted; resetPanel does not
     * clear it.
     */
    private String currentCommand;
    /**
     * Last applied device values. All start null, so the first non-null value always counts as a
     * change.
     */
    private Boolean autolaunchAvailable;
    private Boolean autolaunchOn;
    private Boolean autolaunchReady;
    /**
     * Inputs of the last notice: the stop mode, the pair for ByTime and the pair for ByTemp. Any
     * change among the five rebuilds the notice text.
     */
    private String noticeMode;
    private Integer byTimeFirst;
    private Integer byTimeSecond;
    private Integer byTempFirst;
    private Integer byTempSecond;
    private Boolean fanAvailable;
    private Boolean fanOn;
    private Boolean fanSeatsAvailable;
    private Boolean fanSeatsOn;
    private Boolean fanSeatsReady;


    /**
     * onTap is raised when any of the three buttons reports onCancel, and onAnimationFinished
     * follows only the slide-up.
     */
    public interface Listener {
        void onAutolaunchChanged(boolean on);
        void onFanChanged(boolean on);
        void onFanSeatsChanged(boolean on);
        void onCloseRequested();
        void onAnimationFinished();
        void onTap();
    }


    public PanelComfortCold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Runs in the constructor. The layout's children are attached directly to this panel and
     * looked up later in onFinishInflate.
     */
    private void initView(Context context, AttributeSet attrs) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_panel_comfort_cold, this);

        slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}

            @Override public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {}
        });
        slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    }


    /**
     * Case-sensitive match on six exact names, two per button; null gives false.
     * "SeasonalComfortOn", for example, is true and belongs to the seat fan button.
     */
    public static boolean isComfortCommand(String commandName){
        return "AutolaunchOn".equals(commandName)
                || "AutolaunchOff".equals(commandName)
                || "FanOn".equals(commandName)
                || "FanOff".equals(commandName)
                || "SeasonalComfortOn".equals(commandName)
                || "SeasonalComfortOff".equals(commandName);
    }

    private void onCloseClicked(View v) {
        if (null != listener) {
            listener.onCloseRequested();
        }
    }

    /**
     * Null-safe inequality: two nulls are equal, null against a value differs, and otherwise
     * equals decides. For example, (5, 5) gives false and (null, 5) gives true.
     */
    private static boolean isDifferent(Object fst, Object snd){
        if (fst == null){
            return snd != null;
        }

        if (snd == null){
            return true;
        }

        return !fst.equals(snd);
    }

    /**
     * The mode picks the format: ByTime needs both time values, ByTemp both temperatures, and
     * ByTimeOrTemp all four. With mode "ByTime", 5 and 20, the notice is work_d_d_min formatted
     * with 5 then 20. Mode "ByTemp" with a null first temperature leaves the notice null, which is
     * still passed to setNotice.
     */
    private void showNotice(String mode,
                            Integer byTimeFirstParam, Integer byTimeSecondParam,
                            Integer byTempFirstParam, Integer byTempSecondParam
    ){
        if (isDifferent(noticeMode, mode)
                || isDifferent(byTimeFirst, byTimeFirstParam) || isDifferent(byTimeSecond, byTimeSecondParam)
                || isDifferent(byTempFirst, byTempFirstParam) || isDifferent(byTempSecond, byTempSecondParam)
        ) {
            // Stored before formatting, so the branches below read the new values.
            noticeMode = mode;
            byTimeFirst = byTimeFirstParam;
            byTimeSecond = byTimeSecondParam;
            byTempFirst = byTempFirstParam;
            byTempSecond = byTempSecondParam;

            String notice = null;
            if ("ByTime".equals(mode) && byTimeFirst != null && byTimeSecond != null){
                notice = getContext().getString(R.string.work_d_d_min, byTimeFirst, byTimeSecond);
            } else if ("ByTemp".equals(mode) && byTempFirst != null && byTempSecond != null){
                notice = getContext().getString(R.string.work_d_d_grad, byTempFirst, byTempSecond);
            }else if ("ByTimeOrTemp".equals(mode)
                    && byTimeFirst != null && byTimeSecond != null
                    && byTempFirst != null && byTempSecond != null){
                notice = getContext().getString(R.string.work_d_d_min_grad,
                        byTimeFirst, byTimeSecond, byTempFirst, byTempSecond);
            }
            autolaunchButton.setNotice(notice);
        }
    }

    private void setAutolaunchAvailable(Boolean autolaunchAvailable) {
        if (isDifferent(this.autolaunchAvailable, autolaunchAvailable)){
            this.autolaunchAvailable = autolaunchAvailable;

            if (autolaunchAvailable) {
                autolaunchButton.setVisibility(VISIBLE);
            } else {
                autolaunchButton.setVisibility(GONE);
            }
        }
    }

    private void setAutolaunchOn(Boolean autolaunchOn) {
        if (isDifferent(this.autolaunchOn, autolaunchOn)){
            this.autolaunchOn = autolaunchOn;
            autolaunchButton.setChecked(autolaunchOn);
        }
    }

    /**
     * Ready enables the button and clears its alert; not ready disables it and shows a fixed alert
     * text with the alert icon.
     */
    private void setAutolaunchReady(Boolean autolaunchReady) {
        if (isDifferent(this.autolaunchReady, autolaunchReady)){
            this.autolaunchReady = autolaunchReady;

            if (autolaunchReady) {
                autolaunchButton.setEnabled(true);
                autolaunchButton.setAlert(null);
            } else {
                autolaunchButton.setEnabled(false);
                autolaunchButton.setAlert("Автомобиль не готов");
                autolaunchButton.setShowAlertIcon(true);
            }
        }
    }

    private void setFanAvailable(Boolean fanAvailable) {
        if (isDifferent(this.fanAvailable, fanAvailable)){
            this.fanAvailable = fanAvailable;

            if (fanAvailable) {
                fanButton.setVisibility(VISIBLE);
            } else {
                fanButton.setVisibility(GONE);
            }
        }
    }

    private void setFanOn(Boolean fanOn) {
        if (isDifferent(this.fanOn, fanOn)){
            this.fanOn = fanOn;
            fanButton.setChecked(fanOn);
        }
    }

    private void setFanSeatsAvailable(Boolean fanSeatsAvailable) {
        if (isDifferent(this.fanSeatsAvailable, fanSeatsAvailable)){
            this.fanSeatsAvailable = fanSeatsAvailable;

            if (fanSeatsAvailable) {
                seatsFanButton.setVisibility(VISIBLE);
            } else {
                seatsFanButton.setVisibility(GONE);
            }
        }
    }

    private void setFanSeatsOn(Boolean fanSeatsOn) {
        if (isDifferent(this.fanSeatsOn, fanSeatsOn)){
            this.fanSeatsOn = fanSeatsOn;
            seatsFanButton.setChecked(fanSeatsOn);
        }
    }

    private void setFanSeatsReady(Boolean fanSeatsReady) {
        if (isDifferent(this.fanSeatsReady, fanSeatsReady)){
            this.fanSeatsReady = fanSeatsReady;
            if (fanSeatsReady) {
                fanButton.setEnabled(true);
                fanButton.setAlert(null);
            } else {
                fanButton.setEnabled(false);
                fanButton.setAlert("Доступно после автозапуска");
                fanButton.setShowAlertIcon(true);
            }
        }
    }

    /**
     * The message is ignored. Completing any name other than the last shown one leaves the overlay
     * in place.
     */
    public void onCommandCompleted(String commandName, String message) {
        if (null != currentCommand && currentCommand.equals(commandName)){
            resetPanel();
        }
    }

    public void showCommand(String commandName){
        currentCommand = commandName;

        String description = Commands.localizeCommand(commandName);

        // The dim layer is raised first, so the button raised for its own command sits above it.
        darkFrame.bringToFront();
        darkFrame.setVisibility(View.VISIBLE);

        // Every button is told on each call whether the command is its own, so one left loading by
        // an earlier command is switched off. "FanOff", for instance, loads and raises only the
        // fan button.
        autolaunchButton.setLoading(
                "AutolaunchOn".equals(commandName)
                        || "AutolaunchOff".equals(commandName),
                description);
        if("AutolaunchOn".equals(commandName)
                || "AutolaunchOff".equals(commandName)){
            autolaunchButton.bringToFront();
        }

        fanButton.setLoading(
                "FanOn".equals(commandName)
                        || "FanOff".equals(commandName),
                description);
        if("FanOn".equals(commandName)
                || "FanOff".equals(commandName)){
            fanButton.bringToFront();
        }

        seatsFanButton.setLoading(
                "SeasonalComfortOn".equals(commandName)
                        || "SeasonalComfortOff".equals(commandName),
                description);
        if("SeasonalComfortOn".equals(commandName)
                || "SeasonalComfortOff".equals(commandName)){
            seatsFanButton.bringToFront();
        }

        // Names outside the six comfort commands load no button and show their localized
        // description in the progress frame.
        if (!PanelComfortCold.isComfortCommand(commandName)){
            inProgressMessage.setText(description);
            inProgressFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all three loading states and hides both overlays; currentCommand and the cached
     * device values stay.
     */
    public void resetPanel(){
        autolaunchButton.setLoading(false, null);
        fanButton.setLoading(false, null);
        seatsFanButton.setLoading(false, null);
        darkFrame.setVisibility(View.GONE);
        inProgressFrame.setVisibility(View.GONE);
    }

    /**
     * Child views exist only after the constructor's inflate, so they are found here. The empty
     * DeviceState at the end passes its defaults through every setter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        fanButton = findViewById(R.id.fan);
        autolaunchButton = findViewById(R.id.autolaunch);
        seatsFanButton = findViewById(R.id.seatsFan);
        darkFrame = findViewById(R.id.dark);
        inProgressFrame = findViewById(R.id.inProgress);
        inProgressMessage = findViewById(R.id.inProgressMessage);

        fanButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCheckedChanged(boolean active) {
                if (null != listener) listener.onFanChanged(active);
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onTap();
            }
        });
        autolaunchButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCheckedChanged(boolean active) {
                if (null != listener) listener.onAutolaunchChanged(active);
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onTap();
            }
        });
        seatsFanButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCheckedChanged(boolean active) {
                if (null != listener) listener.onFanSeatsChanged(active);
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onTap();
            }
        });

        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);

        setDeviceState(new DeviceState());
    }


    public void setDeviceState(DeviceState deviceState) {
        // Autolaunch visibility follows isAutolaunchAvailable, and its checked state follows whether
        // autolaunch is enabled and started.
        setAutolaunchAvailable(deviceState.isAutolaunchAvailable());
        setAutolaunchOn(deviceState.isAutolaunchEnabledStarted());
        setAutolaunchReady(deviceState.isAutolaunchReady());
        // Argument order matches showNotice. The stop condition is the mode, operating time and
        // stop time setting form the ByTime pair, and engine temperature and stop temperature
        // setting form the ByTemp pair.
        showNotice(deviceState.getAutolaunchStopCondition(),
                deviceState.getAutolaunchOperatingTime(),
                deviceState.getAutolaunchStopTimeSetting(),
                deviceState.getEngineTemp(),
                deviceState.getAutolaunchStopTempSetting());

        // The fan button's visibility follows isFanAvailable, and its checked state follows
        // whether the fan is enabled and started.
        setFanAvailable(deviceState.isFanAvailable());
        setFanOn(deviceState.isFanEnabledStarted());

        // The seat fan button shows only in summer mode and is checked by isSeasonalComfortOn. The
        // ready flag comes from the autolaunch enabled-and-started state.
        setFanSeatsAvailable(deviceState.isSummerMode());
        setFanSeatsOn(deviceState.isSeasonalComfortOn());
        setFanSeatsReady(deviceState.isAutolaunchEnabledStarted());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change animates: GONE slides down, VISIBLE slides up, and INVISIBLE gets no
        // animation. The super call always applies the new value.
        if (getVisibility() != visibility) {
            if (visibility == GONE) {
                startAnimation(slideDownAnimation);
            } else if (visibility == VISIBLE) {
                startAnimation(slideUpAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}
