/*
 * Shows a panel of toggle buttons for parking search, guard, sensors, video recorder, trunk and
 * valet, copies a device's capabilities and state onto them, and turns taps into PanelListener
 * callbacks. setDevice sets trunk and sensors visibility from the functions the device supports.
 * setDeviceState feeds the rest through change-checked setters, so views are touched only when a
 * value differs. showCommand dims the panel, marks the button running a command as loading and
 * raises it above the dim layer; onCommandFinished or hideCommand undoes this. Visibility changes
 * play slide animations, and the end of the show animation is reported to the listener.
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
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.commands.Commands;

public class PanelPrizrak extends LinearLayout {

    private MainButtonView searchButton;
    private MainButtonView guardButton;
    private MainButtonView guardOnButton;
    private MainButtonView guardOffButton;
    private MainButtonView sensorsButton;
    private MainButtonView dvrButton;
    private MainButtonView trunkButton;
    private MainButtonView valetButton;
    private FrameLayout progressFrame;
    private TextView progressMessage;
    private FrameLayout darkFrame;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Name of the command last passed to showCommand; onCommandFinished clears the loading display
     * only when the finished name matches it.
     */
    private String currentCommand;

    // Button states:
    private Boolean guardOn;
    /**
     * These state fields start null, so isChanged treats the first non-null value as a change and
     * the matching view is updated on the first setDeviceState call that supplies one.
     */
    private Boolean searchOn;
    private Boolean trunkOn;
    private Boolean sensorsOn;
    private Boolean dvrOn;
    private Boolean valetOn;
    private Boolean searchAvailable;
    private Boolean guardAvailable;
    private Boolean sensorsAvailable;
    private Boolean sensorsReady;
    private Boolean dvrAvailable;
    private Boolean valetAvailable;
    private Boolean trunkAvailable;

    /**
     * Chooses between one guard toggle and a separate pair of guard-on and guard-off buttons; both
     * updateGuardVisibility and showCommand read it.
     */
    private boolean twoGuardButtonsMode;

    // Device values:
    private Boolean trunkOpen;
    /**
     * trunkOpen and trunkClose hold whether the device supports the TrunkOpen and TrunkClose
     * functions, as set by setDevice; they describe capabilities, while trunkOn holds the trunk
     * state from DeviceState.
     */
    private Boolean trunkClose;

    /**
     * True for exactly the twelve command names that a button in this panel can show as loading;
     * showCommand opens the separate progress frame only for names outside this set. A null name
     * gives false because equals is called on the literals.
     */
    static public boolean isSecurityCommand(String commandName) {
        return "ParkingSearchOn".equals(commandName) || "ParkingSearchOff".equals(commandName) ||
                "GuardOn".equals(commandName) || "GuardOff".equals(commandName) ||
                "AllSensorsTillGuardOn".equals(commandName) || "AllSensorsTillGuardOff".equals(commandName) ||
                "VideoRecorderOn".equals(commandName) || "VideoRecorderOff".equals(commandName) ||
                "TrunkOpen".equals(commandName) || "TrunkClose".equals(commandName) ||
                "ValetOn".equals(commandName) || "ValetOff".equals(commandName);
    }

    /**
     * Callbacks raised by the panel: every button's cancel goes to onMainClick, while each toggle
     * reports through its own method.
     */
    public interface PanelListener {
        void onAnimationFinished();
        void onSearchChanged(boolean value);
        void onMainClick();
        void onGuardChanged(boolean on);
        void onSensorsChanged(boolean on);
        void onDvrChanged(boolean on);
        void onTrunkChanged(boolean open);
        void onValetChanged(boolean on);
        void onClose();
    }

    private PanelListener listener;

    public PanelPrizrak(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context, attrs);
    }

    /**
     * Inflates the panel layout into this view and loads the slide animations used by
     * setVisibility; only the show animation gets a listener, so only its end reaches
     * onAnimationFinished.
     */
    private void inflateView(Context context, AttributeSet attrs) {
        String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(inflaterService);
        layoutInflater.inflate(R.layout.view_panel_prizrak, this);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchButton = findViewById(R.id.search);
        guardButton = findViewById(R.id.guard);
        guardOnButton = findViewById(R.id.guardOn);
        guardOffButton = findViewById(R.id.guardOff);
        sensorsButton = findViewById(R.id.sensors);
        dvrButton = findViewById(R.id.dvr);
        trunkButton = findViewById(R.id.trunk);
        valetButton = findViewById(R.id.valet);
        progressFrame = findViewById(R.id.inProgress);
        progressMessage = findViewById(R.id.inProgressMessage);
        darkFrame = findViewById(R.id.dark);

        searchButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onSearchChanged(value);
                }
            }
        });
        guardButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean on) {
                if (listener != null) {
                    listener.onGuardChanged(on);
                }
            }
        });
        // The guard-on button ignores the toggle value and always requests false, and the
        // guard-off button below always requests true; setGuardOn checks guardOnButton when guard
        // is on and guardOffButton when it is off.
        guardOnButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onGuardChanged(false);
                }
            }
        });
        guardOffButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onGuardChanged(true);
                }
            }
        });
        sensorsButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onSensorsChanged(value);
                }
            }
        });
        dvrButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onDvrChanged(value);
                }
            }
        });
        trunkButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                // Picks what to send from the device's trunk capabilities: with both functions the
                // toggle value passes through, with only TrunkOpen it always sends false, with
                // only TrunkClose it always sends true, and with neither nothing is sent.
                if (listener != null) {
                    if (trunkOpen && trunkClose) {
                        listener.onTrunkChanged(value);
                    } else if (trunkOpen) {
                        listener.onTrunkChanged(false);
                    } else if (trunkClose) {
                        listener.onTrunkChanged(true);
                    }
                }
            }
        });
        valetButton.setListener(new MainButtonView.ButtonListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onMainClick();
                }
            }

            @Override
            public void onCheckedChanged(boolean value) {
                if (listener != null) {
                    listener.onValetChanged(value);
                }
            }
        });

        View closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(v -> onCloseClicked(v));

        // устанавливаем состояние по умолчанию
        setDeviceState(new DeviceState());
        // Runs after the findViewById calls because it touches trunkButton and sensorsButton; it
        // also fills trunkOpen and trunkClose, which the trunk listener reads when tapped.
        setDevice(new Device());
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * A null device leaves the trunk and sensor settings unchanged. Example: a device supporting
     * only TrunkClose gets the close-trunk name and a visible trunk button, since trunkOpen ||
     * trunkClose is true.
     */
    public void setDevice(Device device) {
        if (device != null) {
            trunkOpen = device.supportsFunction("TrunkOpen");
            trunkClose = device.supportsFunction("TrunkClose");
            updateTrunkName(trunkOpen, trunkClose);
            setTrunkAvailable(trunkOpen || trunkClose);
            setSensorsAvailable(device.supportsFunction("AllSensorsOnOffTillGuard"));
        }
    }

    /**
     * Each setter compares the new value with the stored one via isChanged and updates views only
     * on a difference, so repeating the same state does nothing.
     */
    public void setDeviceState(DeviceState state) {
        setSearchAvailable(state.hasParkingSearch());
        setSearchOn(state.isParkingSearchOn());
        setGuardAvailable(state.hasGuard());
        setGuardOn(state.isSafeGuardOn());
        setDvrAvailable(state.hasDvr());
        setDvrOn(state.isDvrOn());
        setValetAvailable(state.hasValet());
        setValetOn(state.isValetOn());

        setValetOn(state.isValetOn());
        setTrunkOn(state.isTrunkOpen());
        setSensorsOn(state.isAllSensorsOn());
        // датчики доступны только при активной охране
        setSensorsReady(state.isSafeGuardOn());
    }

    // region Statements and Settings
    private void setGuardAvailable(Boolean available) {
        // Guard visibility depends on both this flag and twoGuardButtonsMode, so
        // updateGuardVisibility applies it rather than this method.
        if (isChanged(guardAvailable, available)) {
            guardAvailable = available;
            updateGuardVisibility();
        }
    }

    private void setGuardOn(Boolean on) {
        if (isChanged(guardOn, on)) {
            guardOn = on;
            // Keeps the three guard buttons consistent: the single toggle and the on button show
            // the guard state, and the off button shows its inverse.
            guardButton.setChecked(on);
            guardOnButton.setChecked(on);
            guardOffButton.setChecked(!on);
        }
    }

    private void setSearchAvailable(Boolean available) {
        if (isChanged(searchAvailable, available)) {
            searchAvailable = available;
            if (available) {
                searchButton.setVisibility(View.VISIBLE);
            } else {
                searchButton.setVisibility(View.GONE);
            }
        }
    }

    private void setSearchOn(Boolean on) {
        if (isChanged(searchOn, on)) {
            searchOn = on;
            searchButton.setChecked(on);
        }
    }

    private void setSensorsAvailable(Boolean available) {
        if (isChanged(sensorsAvailable, available)) {
            sensorsAvailable = available;
            if (available) {
                sensorsButton.setVisibility(View.VISIBLE);
            } else {
                sensorsButton.setVisibility(View.GONE);
            }
        }
    }

    private void setSensorsOn(Boolean on) {
        if (isChanged(sensorsOn, on)) {
            sensorsOn = on;
            sensorsButton.setChecked(on);
        }
    }

    private void setSensorsReady(Boolean ready) {
        if (isChanged(sensorsReady, ready)) {
            sensorsReady = ready;
            // When ready the button is enabled and setAlert(null) removes the alert; otherwise the
            // button is disabled and shows the alert text with its icon.
            if (ready) {
                sensorsButton.setEnabled(true);
                sensorsButton.setAlert(null);
            } else {
                sensorsButton.setEnabled(false);
                sensorsButton.setAlert("Доступно при активной охране");
                sensorsButton.setShowAlertIcon(true);
            }
        }
    }

    private void setTrunkAvailable(Boolean available){
        if (isChanged(trunkAvailable, available)) {
            trunkAvailable = available;
            if (available) {
                trunkButton.setVisibility(View.VISIBLE);
            } else {
                trunkButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes DeviceState.isTrunkOpen, which is separate from the trunkOpen capability field.
     */
    private void setTrunkOn(Boolean open){
        if (isChanged(trunkOn, open)) {
            trunkOn = open;
            trunkButton.setChecked(open);
        }
    }

    private void setDvrAvailable(Boolean available) {
        if (isChanged(dvrAvailable, available)) {
            dvrAvailable = available;
            if (available) {
                dvrButton.setVisibility(View.VISIBLE);
            } else {
                dvrButton.setVisibility(View.GONE);
            }
        }
    }

    private void setDvrOn(Boolean on) {
        if (isChanged(dvrOn, on)) {
            dvrOn = on;
            dvrButton.setChecked(on);
        }
    }

    private void setValetAvailable(Boolean available) {
        if (isChanged(valetAvailable, available)) {
            valetAvailable = available;
            if (available) {
                valetButton.setVisibility(View.VISIBLE);
            } else {
                valetButton.setVisibility(View.GONE);
            }
        }
    }

    private void setValetOn(Boolean on) {
        if (isChanged(valetOn, on)) {
            valetOn = on;
            valetButton.setChecked(on);
        }
    }
    // endregion

    // region Commands
    public void onCommandFinished(String commandName, String errorMessage) {
        // A finish for any command other than the one on screen is ignored, so a late result for
        // an earlier command cannot clear the current loading display.
        if (currentCommand != null && currentCommand.equals(commandName)) {
            hideCommand();
        }
    }

    /**
     * Each button gets setLoading true only for its own command names and false otherwise, so one
     * call marks the acting button and clears any earlier loading flag on the rest. Example:
     * GuardOff in single-button mode makes guardButton loading and raises it, and the progress
     * frame stays hidden because GuardOff is a security command.
     */
    public void showCommand(String commandName) {
        currentCommand = commandName;
        String commandTitle = Commands.localizeCommand(commandName);

        // включаем затемнение экрана
        darkFrame.bringToFront();
        darkFrame.setVisibility(VISIBLE);

        // включаем анимированное показывание кнопок, которые исполняют команду
        searchButton.setLoading("ParkingSearchOn".equals(commandName) || "ParkingSearchOff".equals(commandName), commandTitle);
        // The acting button is raised after darkFrame so that it sits above the dim layer.
        if ("ParkingSearchOn".equals(commandName) || "ParkingSearchOff".equals(commandName)) {
            searchButton.bringToFront();
        }

        // Only the guard buttons used in the current mode get a loading flag here; the others keep
        // their flag until hideCommand.
        if (twoGuardButtonsMode) {
            guardOnButton.setLoading("GuardOn".equals(commandName), commandTitle);
            if ("GuardOn".equals(commandName)) {
                guardOnButton.bringToFront();
            }
            guardOffButton.setLoading("GuardOff".equals(commandName), commandTitle);
            if ("GuardOff".equals(commandName)) {
                guardOffButton.bringToFront();
            }
        } else {
            guardButton.setLoading("GuardOn".equals(commandName) || "GuardOff".equals(commandName), commandTitle);
            if ("GuardOn".equals(commandName) || "GuardOff".equals(commandName)) {
                guardButton.bringToFront();
            }
        }

        sensorsButton.setLoading("AllSensorsTillGuardOn".equals(commandName) || "AllSensorsTillGuardOff".equals(commandName), commandTitle);
        if ("AllSensorsTillGuardOn".equals(commandName) || "AllSensorsTillGuardOff".equals(commandName)) {
            sensorsButton.bringToFront();
        }

        dvrButton.setLoading("VideoRecorderOn".equals(commandName) || "VideoRecorderOff".equals(commandName), commandTitle);
        if ("VideoRecorderOn".equals(commandName) || "VideoRecorderOff".equals(commandName)) {
            dvrButton.bringToFront();
        }

        trunkButton.setLoading("TrunkOpen".equals(commandName) || "TrunkClose".equals(commandName), commandTitle);
        if ("TrunkOpen".equals(commandName) || "TrunkClose".equals(commandName)) {
            trunkButton.bringToFront();
        }

        valetButton.setLoading("ValetOn".equals(commandName) || "ValetOff".equals(commandName), commandTitle);
        if ("ValetOn".equals(commandName) || "ValetOff".equals(commandName)) {
            valetButton.bringToFront();
        }

        // Commands that no button shows get the progress frame with the localized title instead.
        if (!isSecurityCommand(commandName)) {
            progressMessage.setText(commandTitle);
            progressFrame.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears loading on all eight buttons whatever the mode, then hides the dim layer and the
     * progress frame; currentCommand is left as it was.
     */
    public void hideCommand() {
        searchButton.setLoading(false, null);
        guardButton.setLoading(false, null);
        guardOnButton.setLoading(false, null);
        guardOffButton.setLoading(false, null);
        sensorsButton.setLoading(false, null);
        dvrButton.setLoading(false, null);
        trunkButton.setLoading(false, null);
        valetButton.setLoading(false, null);

        darkFrame.setVisibility(GONE);
        progressFrame.setVisibility(GONE);
    }
    // endregion

    private void updateTrunkName(Boolean trunkOpen, Boolean trunkClose) {
        // Both functions give the generic trunk name and one function gives the name of that
        // single action; with neither, the name stays as it was.
        if (trunkOpen && trunkClose) {
            trunkButton.setName(getContext().getString(R.string.trunk));
        } else if (trunkOpen) {
            trunkButton.setName(getContext().getString(R.string.release_trunk));
        } else if (trunkClose) {
            trunkButton.setName(getContext().getString(R.string.close_trunk));
        }
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * Guard visibility is reapplied at once from the stored guardAvailable, which setDeviceState
     * fills during onFinishInflate.
     */
    public void setTwoGuardButtonsMode(boolean twoGuardButtonsMode) {
        this.twoGuardButtonsMode = twoGuardButtonsMode;
        updateGuardVisibility();
    }

    /**
     * With guard available, shows either the single toggle or the on/off pair, depending on the
     * mode, and hides the other; without guard, hides all three.
     */
    private void updateGuardVisibility() {
        if (guardAvailable) {
            if (twoGuardButtonsMode) {
                guardButton.setVisibility(View.GONE);
                guardOnButton.setVisibility(View.VISIBLE);
                guardOffButton.setVisibility(View.VISIBLE);
            } else {
                guardOnButton.setVisibility(View.GONE);
                guardOffButton.setVisibility(View.GONE);
                guardButton.setVisibility(View.VISIBLE);
            }
        } else {
            guardButton.setVisibility(View.GONE);
            guardOnButton.setVisibility(View.GONE);
            guardOffButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe inequality test used by every setter. Examples: (null, false) gives true, (true,
     * true) gives false, (true, null) gives true, (null, null) gives false.
     */
    private static boolean isChanged(Object a, Object b) {
        if (a == null) {
            return b != null;
        }
        if (b == null) {
            return true;
        }
        return !a.equals(b);
    }

    @Override
    public void setVisibility(int visibility) {
        // A slide animation starts only on a real change to GONE or VISIBLE; INVISIBLE and
        // repeated values switch without one. The animation starts before super.setVisibility
        // applies the new value.
        final int currentVisibility = getVisibility();

        if (currentVisibility != visibility) {
            if (visibility == GONE) {
                startAnimation(hideAnimation);
            } else if (visibility == VISIBLE) {
                startAnimation(showAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}
