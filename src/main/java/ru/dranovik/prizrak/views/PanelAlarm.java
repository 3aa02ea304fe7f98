/*
 * Shows a GSM block swipe button and an alarm button that mirror a DeviceState and pass the user's
 * actions to one Listener. setDeviceState hands each flag to a setter that caches it in a nullable
 * Boolean and updates its button only on change. showCommand dims the panel and puts the button
 * for a pending command into a loading state, or shows a general progress message for other
 * commands. The panel stays that way until onCommandCompleted with the same name calls resetPanel.
 * Showing or hiding the panel plays a slide animation.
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

public class PanelAlarm extends LinearLayout {

    private MainSwypedButtonView gsmBlockButton;
    private MainButtonView alarmButton;
    private FrameLayout inProgressFrame;
    private TextView inProgressMessage;
    private FrameLayout darkFrame;
    private Listener listener;

    private Animation slideDownAnimation;
    private Animation slideUpAnimation;

    /**
     * Name given to the latest showCommand call, which onCommandCompleted compares against.
     * resetPanel leaves it set, so a second completion with the same name resets again.
     */
    private String currentCommand;
    /**
     * Last applied device flags. They start null, so the first non-null value always counts as a
     * change and updates its button.
     */
    private Boolean gsmBlockAvailable;
    private Boolean gsmBlockOn;
    private Boolean alarmAvailable;
    private Boolean alarmOn;

    /**
     * onTap is raised when either button reports onCancel, and onAnimationFinished only after the
     * slide-up animation ends.
     */
    public interface Listener {
        void onGsmBlockChanged(boolean on);
        void onAlarmChanged(boolean on);
        void onCloseRequested();
        void onAnimationFinished();
        void onTap();
    }



    public PanelAlarm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Runs in the constructor. Inflating with this as root attaches the layout's children directly
     * to the panel, and onFinishInflate looks them up later.
     */
    private void initView(Context context, AttributeSet attrs) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_panel_alarm, this);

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
     * Case-sensitive match on four exact names. A null name gives false because equals is called
     * on the literal; "GsmBlockOff" is true, "gsmblockoff" is false.
     */
    public static boolean isBlockCommand(String commandName){
        return "AlarmOn".equals(commandName) || "AlarmOff".equals(commandName) ||
                "GsmBlockOn".equals(commandName) || "GsmBlockOff".equals(commandName);
    }

    private void onCloseClicked(View v) {
        if (null != listener) {
            listener.onCloseRequested();
        }
    }

    /**
     * Null-safe inequality: (null, null) gives false, (null, TRUE) and (TRUE, null) give true, and
     * two non-null values differ when equals says so, e.g. (TRUE, FALSE) gives true.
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

    private void setAlarmAvailable(Boolean alarmAvailable) {
        if (isDifferent(this.alarmAvailable, alarmAvailable)){
            this.alarmAvailable = alarmAvailable;

            if (alarmAvailable) {
                alarmButton.setVisibility(VISIBLE);
            } else {
                alarmButton.setVisibility(GONE);
            }
        }
    }

    private void setAlarmOn(Boolean alarmOn) {
        if (isDifferent(this.alarmOn, alarmOn)){
            this.alarmOn = alarmOn;
            alarmButton.setChecked(alarmOn);
        }
    }

    private void setGsmBlockAvailable(Boolean gsmBlockAvailable) {
        if (isDifferent(this.gsmBlockAvailable, gsmBlockAvailable)){
            this.gsmBlockAvailable = gsmBlockAvailable;

            if (gsmBlockAvailable){
                gsmBlockButton.setVisibility(VISIBLE);
            }else{
                gsmBlockButton.setVisibility(GONE);
            }
        }
    }

    private void setGsmBlockOn(Boolean gsmBlockOn) {
        if (isDifferent(this.gsmBlockOn, gsmBlockOn)){
            this.gsmBlockOn = gsmBlockOn;
            gsmBlockButton.setChecked(gsmBlockOn);
        }
    }

    /**
     * The message is ignored. Only the command last shown clears the overlay: after
     * showCommand("AlarmOn"), completing "GsmBlockOff" leaves the panel dimmed.
     */
    public void onCommandCompleted(String commandName, String message) {
        if (null != currentCommand && currentCommand.equals(commandName)){
            resetPanel();
        }
    }

    public void showCommand(String commandName){
        currentCommand = commandName;

        String description = Commands.localizeCommand(commandName);

        // The dim layer is raised first, so the button raised below for its own command ends up
        // above it.
        darkFrame.bringToFront();
        darkFrame.setVisibility(View.VISIBLE);

        // Each button is told on every call whether the command is its own, so a button left
        // loading by an earlier command is switched off here.
        alarmButton.setLoading(
                "AlarmOn".equals(commandName)
                        || "AlarmOff".equals(commandName),
                description);
        if("AlarmOn".equals(commandName)
                || "AlarmOff".equals(commandName)){
            alarmButton.bringToFront();
        }

        gsmBlockButton.setLoading(
                "GsmBlockOn".equals(commandName)
                        || "GsmBlockOff".equals(commandName),
                description);
        if("GsmBlockOn".equals(commandName)
                || "GsmBlockOff".equals(commandName)){
            gsmBlockButton.bringToFront();
        }

        // For a name outside the four block commands, neither button loads and the localized
        // description appears in the progress frame instead.
        if (!PanelAlarm.isBlockCommand(commandName)){
            inProgressMessage.setText(description);
            inProgressFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both loading states and hides the dim and progress layers, but keeps currentCommand
     * and the cached device flags.
     */
    public void resetPanel(){
        alarmButton.setLoading(false, null);
        gsmBlockButton.setLoading(false, null);
        darkFrame.setVisibility(View.GONE);
        inProgressFrame.setVisibility(View.GONE);
    }

    /**
     * Child lookups happen here, after the constructor's inflate has added them. The empty
     * DeviceState at the end passes its defaults through all four setters.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gsmBlockButton = findViewById(R.id.gsmBlock);
        alarmButton = findViewById(R.id.alarm);
        inProgressFrame = findViewById(R.id.inProgress);
        inProgressMessage = findViewById(R.id.inProgressMessage);
        darkFrame = findViewById(R.id.dark);

        gsmBlockButton.setListener(new MainSwypedButtonView.SwypeButtonListener() {
            @Override
            public void onCheckedChanged(boolean active) {
                if (null != listener) listener.onGsmBlockChanged(active);
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onTap();
            }
        });
        alarmButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCheckedChanged(boolean active) {
                if (null != listener) listener.onAlarmChanged(active);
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
        setGsmBlockAvailable(deviceState.hasGsmBlock());
        setGsmBlockOn(deviceState.isGsmBlockOn());
        // Alarm button visibility follows hasAlarm, while its checked state follows
        // isAlarmOn.
        setAlarmAvailable(deviceState.hasAlarm());
        setAlarmOn(deviceState.isAlarmOn());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Animates only on a real change: GONE slides down, VISIBLE slides up, and INVISIBLE gets
        // no animation. The super call runs in every case, so the new value is always applied.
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
