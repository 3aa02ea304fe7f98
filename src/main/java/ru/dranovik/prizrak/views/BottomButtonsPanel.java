/*
 * A panel of device toggle buttons. setDeviceState picks one of four layouts from the connection
 * and the supported features, and sets each button's "on" look from several device flags. A click
 * toggles its own feature's "active" flag, clears the other four and reports the new value to the
 * PanelListener. The prizrak and alarm buttons each have a second copy, and every setter updates
 * both copies together. Each setter caches its boolean and touches the views only when the value
 * changes. Blinking is driven by command strings through setBlinkingFor and the two stop methods.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class BottomButtonsPanel extends LinearLayout {

    /**
     * The isOn argument is the feature's active flag read after the click toggled it, not the
     * device's on state.
     */
    public interface PanelListener {
        void onPrizrakToggled(boolean isOn);
        void onAlarmToggled(boolean isOn);
        void onComfortToggled(boolean isOn);
        void onComfortColdToggled(boolean isOn);
        void onServiceToggled(boolean isOn);
    }

    /**
     * NO_BUTTON shows only the no-connection text. Each other value shows exactly one of the one-,
     * two- or three-button containers.
     */
    private enum ViewMode {
        NO_BUTTON,
        ONE_BUTTON,
        TWO_BUTTON,
        THREE_BUTTON
    }

    private PanelListener listener;

    private BottomButton alarmButton;
    /**
     * The *Active fields track selection made by clicks. The *On fields further down track device
     * state from setDeviceState. Both are passed to BottomButton, which adds them to its drawable
     * state.
     */
    private boolean alarmActive;

    private BottomButton comfortButton;
    private boolean comfortActive;

    private BottomButton comfortColdButton;
    private boolean comfortColdActive;

    /**
     * When true, the cold comfort button is shown in place of the regular comfort button.
     */
    private boolean coldMode;

    private BottomButton prizrakButton;
    private boolean prizrakActive;

    private BottomButton serviceButton;
    private boolean serviceActive;

    private boolean alarmOn;
    private boolean comfortColdOn;
    private boolean comfortOn;
    private boolean prizrakOn;
    private boolean serviceOn;

    /**
     * Copies of the prizrak and alarm buttons, kept in step by the same setters as the originals.
     */
    private BottomButton prizrak2Button;
    private BottomButton alarm2Button;

    private FrameLayout oneButtonFrame;
    private LinearLayout twoButtonsLayout;
    private LinearLayout threeButtonsLayout;

    private TextView noConnectionText;

    /**
     * Starts null, so the first setViewMode call always applies visibility, even when the mode is
     * NO_BUTTON.
     */
    private ViewMode viewMode;

    public BottomButtonsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The children are inflated straight into this panel here. Their fields are looked up
        // later, in onFinishInflate.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_bottom_buttons_panel, this);
    }

    /**
     * Toggles prizrak and clears the other four, so after a click at most one feature is active.
     * The other click handlers follow the same pattern for their own feature.
     */
    private void onPrizrakClick(View view) {
        setPrizrakActive(!getPrizrakActive());
        setComfortActive(false);
        setComfortColdActive(false);
        setAlarmActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onPrizrakToggled( getPrizrakActive() );
        }
    }

    /**
     * Same behaviour as onPrizrakClick, for the second prizrak button.
     */
    private void onPrizrak2Click(View view) {
        setPrizrakActive(!getPrizrakActive());
        setComfortActive(false);
        setComfortColdActive(false);
        setAlarmActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onPrizrakToggled( getPrizrakActive() );
        }
    }

    private void onComfortClick(View view) {
        setComfortActive(!getComfortActive());
        setComfortColdActive(false);
        setPrizrakActive(false);
        setAlarmActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onComfortToggled( getComfortActive() );
        }
    }

    private void onComfortColdClick(View view) {
        setComfortColdActive(!getComfortColdActive());
        setComfortActive(false);
        setPrizrakActive(false);
        setAlarmActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onComfortColdToggled(getComfortColdActive());
        }
    }

    private void onAlarmClick(View view) {
        setAlarmActive(!getAlarmActive());
        setComfortActive(false);
        setComfortColdActive(false);
        setPrizrakActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onAlarmToggled( getAlarmActive() );
        }
    }

    private void onAlarm2Click(View view) {
        setAlarmActive(!getAlarmActive());
        setComfortActive(false);
        setComfortColdActive(false);
        setPrizrakActive(false);
        setServiceActive(false);
        if(null!=listener) {
            listener.onAlarmToggled( getAlarmActive() );
        }
    }

    private void onServiceClick(View view) {
        setServiceActive(!getServiceActive());
        setComfortActive(false);
        setComfortColdActive(false);
        setPrizrakActive(false);
        setAlarmActive(false);
        if(null!=listener) {
            listener.onServiceToggled( getServiceActive() );
        }
    }

    /**
     * Mode rules: a null or false connected flag gives NO_BUTTON; prizrak-only gives ONE_BUTTON;
     * support for comfort, cold comfort or service gives THREE_BUTTON; anything else gives
     * TWO_BUTTON. Example: connected, not prizrak-only and supporting service only gives
     * THREE_BUTTON.
     */
    private void setViewMode(DeviceState state) {
        ViewMode newMode;
        // The null check runs before unboxing. A state with an unknown connection therefore counts
        // as disconnected instead of throwing.
        if(null==state.getConnected() || !state.getConnected()) {
            newMode = ViewMode.NO_BUTTON;
        } else {
            if(state.isPrizrakOnly()) {
                newMode = ViewMode.ONE_BUTTON;
            } else {
                if(state.supportsComfort() || state.supportsComfortCold() || state.supportsService()) {
                    newMode = ViewMode.THREE_BUTTON;
                } else {
                    newMode = ViewMode.TWO_BUTTON;
                }
            }
        }

        // Visibility is changed only on a mode change, so repeated calls with the same mode leave
        // the views untouched.
        if(viewMode != newMode) {
            viewMode = newMode;
            if(viewMode == ViewMode.NO_BUTTON) {
                noConnectionText.setVisibility(View.VISIBLE);
                oneButtonFrame.setVisibility(View.GONE);
                twoButtonsLayout.setVisibility(View.GONE);
                threeButtonsLayout.setVisibility(View.GONE);
            } else {
                noConnectionText.setVisibility(View.GONE);
                oneButtonFrame.setVisibility(viewMode==ViewMode.ONE_BUTTON?View.VISIBLE:View.GONE);
                twoButtonsLayout.setVisibility(viewMode==ViewMode.TWO_BUTTON?View.VISIBLE:View.GONE);
                threeButtonsLayout.setVisibility(viewMode==ViewMode.THREE_BUTTON?View.VISIBLE:View.GONE);
            }
        }

    }

    public boolean getAlarmActive() {
        return alarmActive;
    }

    public boolean getComfortActive() {
        return comfortActive;
    }

    public boolean getComfortColdActive() {
        return comfortColdActive;
    }

    public boolean getPrizrakActive() {
        return prizrakActive;
    }

    public boolean getServiceActive() {
        return serviceActive;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The setters below use these fields without null checks, so each id must exist in
        // view_bottom_buttons_panel.
        oneButtonFrame = findViewById(R.id.one);
        twoButtonsLayout = findViewById(R.id.two);
        threeButtonsLayout = findViewById(R.id.three);

        prizrakButton = findViewById(R.id.prizrak);
        prizrak2Button = findViewById(R.id.prizrak2);
        comfortButton = findViewById(R.id.comfort);
        comfortColdButton = findViewById(R.id.comfortCold);
        alarmButton = findViewById(R.id.alarm);
        alarm2Button = findViewById(R.id.alarm2);
        serviceButton = findViewById(R.id.service);
        noConnectionText = findViewById(R.id.noConnection);

        // Must run after the lookups above, because setViewMode and the On setters use those
        // fields. It sets the starting mode from a default DeviceState before any click listener
        // is attached.
        setDeviceState(new DeviceState());


        prizrakButton.setOnClickListener(this::onPrizrakClick);
        prizrak2Button.setOnClickListener(this::onPrizrak2Click);
        comfortButton.setOnClickListener(this::onComfortClick);
        comfortColdButton.setOnClickListener(this::onComfortColdClick);
        alarmButton.setOnClickListener(this::onAlarmClick);
        alarm2Button.setOnClickListener(this::onAlarm2Click);
        serviceButton.setOnClickListener(this::onServiceClick);
    }

    /**
     * Writes to both alarm buttons, so the copies never disagree.
     */
    public void setAlarmActive(boolean isActive) {
        if(alarmActive != isActive) {
            alarmActive = isActive;
            alarmButton.setActive( alarmActive );
            alarm2Button.setActive( alarmActive );
        }
    }

    public void setAlarmOn(boolean isOn) {
        if(alarmOn != isOn) {
            alarmOn = isOn;
            alarmButton.setOn(alarmOn);
            alarm2Button.setOn(alarmOn);
        }
    }

    /**
     * Only swaps which comfort button is visible. The active and on flags of both buttons stay as
     * they are.
     */
    public void setColdMode(boolean isCold) {
        if (this.coldMode != isCold) {
            this.coldMode = isCold;
            comfortButton.setVisibility(coldMode ? GONE : VISIBLE);
            comfortColdButton.setVisibility(coldMode ? VISIBLE : GONE);
        }
    }

    public void setComfortActive(boolean isActive) {
        if(comfortActive != isActive) {
            comfortActive = isActive;
            comfortButton.setActive( comfortActive );
        }
    }

    public void setComfortColdActive(boolean isActive) {
        if(comfortColdActive != isActive) {
            comfortColdActive = isActive;
            comfortColdButton.setActive( comfortColdActive );
        }
    }

    public void setComfortColdOn(boolean isOn) {
        if(comfortColdOn != isOn) {
            comfortColdOn = isOn;
            comfortColdButton.setOn( comfortColdOn );
        }
    }

    public void setComfortOn(boolean isOn) {
        if(comfortOn != isOn) {
            comfortOn = isOn;
            comfortButton.setOn( comfortOn );
        }
    }

    /**
     * Each on flag combines several device flags. The comfort button is on if comfort, climate,
     * heating, the seasonal setting or cooling is on; the cold button checks only cooling, climate
     * and the seasonal setting. Cold mode is reset to false on every call.
     */
    public void setDeviceState(DeviceState state) {
        setViewMode(state);
        setPrizrakOn(state.isSafeGuardOn() || state.isImmobilizerOn() || state.isAntiHijackOn());
        setComfortOn(state.isComfortOn() || state.isClimateOn() || state.isHeatingOn() || state.isSeasonalComfortSetting() || state.isCoolingOn());
        setComfortColdOn(state.isCoolingOn() || state.isClimateOn() || state.isSeasonalComfortSetting());
        setAlarmOn(state.isAlarmOn() || state.isPanicOn());
        setColdMode(false);
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    public void setPrizrakActive(boolean isActive) {
        if(prizrakActive != isActive) {
            prizrakActive = isActive;
            prizrakButton.setActive(prizrakActive);
            prizrak2Button.setActive(prizrakActive);
        }
    }

    public void setPrizrakOn(boolean isOn) {
        if(prizrakOn != isOn) {
            prizrakOn = isOn;
            prizrakButton.setOn(prizrakOn);
            prizrak2Button.setOn(prizrakOn);
        }
    }

    public void setServiceActive(boolean isActive) {
        if(serviceActive != isActive) {
            serviceActive = isActive;
            serviceButton.setActive(serviceActive);
        }
    }

    public void setServiceOn(boolean isOn) {
        if(serviceOn != isOn) {
            serviceOn = isOn;
            serviceButton.setOn(serviceOn);
        }
    }

    /**
     * Stops blinking only on the buttons whose command check matches item. Unlike setBlinkingFor,
     * buttons that do not match keep their current blink state.
     */
    public void stopBlinkingFor(String item, String data) {

        if(PanelPrizrak.isSecurityCommand(item))
        {
            prizrakButton.setBlinked(false);
            prizrak2Button.setBlinked(false);
        }

        if(PanelComfortHeat.isToggleCommand(item))
        {
            comfortButton.setBlinked(false);
        }

        if(PanelComfortCold.isComfortCommand(item))
        {
            comfortColdButton.setBlinked(false);
        }

        if(PanelAlarm.isBlockCommand(item))
        {
            alarmButton.setBlinked(false);
            alarm2Button.setBlinked(false);
        }
    }

    /**
     * Starts blinking on the buttons matching the given command and stops it on the others.
     *
     * @param item command checked against {@link PanelPrizrak}, {@link PanelComfortHeat},
     *             {@link PanelComfortCold} and {@link PanelAlarm}
     **/
    public void setBlinkingFor(String item) {

        // Each check both starts the matching buttons and stops the rest, so afterwards only
        // buttons tied to item blink. The service button is not part of any check.
        boolean needToBlink = PanelPrizrak.isSecurityCommand(item);

        prizrakButton.setBlinked(needToBlink);
        prizrak2Button.setBlinked(needToBlink);

        needToBlink = PanelComfortHeat.isToggleCommand(item);
        comfortButton.setBlinked(needToBlink);

        needToBlink = PanelComfortCold.isComfortCommand(item);
        comfortColdButton.setBlinked(needToBlink);

        needToBlink = PanelAlarm.isBlockCommand(item);
        alarmButton.setBlinked(needToBlink);
        alarm2Button.setBlinked(needToBlink);
    }

    /**
     * Stops blinking for all panel buttons
     */
    public void stopAllBlinking() {
        // Covers all six blinking-capable buttons, including both copies of prizrak and alarm.
        prizrakButton.setBlinked(false);
        prizrak2Button.setBlinked(false);
        comfortButton.setBlinked(false);
        comfortColdButton.setBlinked(false);
        alarmButton.setBlinked(false);
        alarm2Button.setBlinked(false);
    }
}
