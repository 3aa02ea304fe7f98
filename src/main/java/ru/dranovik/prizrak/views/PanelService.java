/*
 * Shows a service panel with a single valet toggle, copies the valet part of a DeviceState onto it
 * and forwards taps to a ServiceListener. Change-checked setters update the button only when a
 * value differs. showCommand dims the panel and marks the valet button as loading for valet
 * commands, and onCommandFinished clears that only for the command on screen. Other commands get a
 * progress frame with the localized title. Visibility changes play slide animations, and the end
 * of the show animation is reported to the listener.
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

public class PanelService extends LinearLayout {

    private FrameLayout progressFrame;
    private FrameLayout darkFrame;
    private TextView progressMessage;
    MainButtonView valetButton;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Name of the command last passed to showCommand; onCommandFinished clears the display only
     * when the finished name matches it.
     */
    private String currentCommand;

    // DeviceState values:
    private Boolean valetOn;
    /**
     * Both fields start null, so the first non-null value from setDeviceState updates the button.
     */
    private Boolean valetAvailable;

    /**
     * True only for ValetOn and ValetOff; showCommand uses it to choose between the button's
     * loading display and the progress frame.
     */
    static public boolean isValetCommand(String commandName) {
        return "ValetOn".equals(commandName) || "ValetOff".equals(commandName);
    }

    public interface ServiceListener {
        void onAnimationFinished();
        void onMainClick();
        void onValetChanged(boolean on);
        void onClose();
    }

    private ServiceListener listener;

    public PanelService(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context, attrs);
    }

    /**
     * Inflates the service layout into this view and loads the slide animations; only the show
     * animation reports its end to the listener.
     */
    private void inflateView(Context context, AttributeSet attrs) {
        String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(inflaterService);
        layoutInflater.inflate(R.layout.view_panel_service, this);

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
        // Looks up the child views and wires the valet and close buttons; each callback is dropped
        // while no listener is set.
        super.onFinishInflate();

        valetButton = findViewById(R.id.valet);
        progressFrame = findViewById(R.id.inProgress);
        progressMessage = findViewById(R.id.inProgressMessage);
        darkFrame = findViewById(R.id.dark);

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
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Only valet availability and state are read; this panel uses no other DeviceState values.
     */
    public void setDeviceState(DeviceState state) {
        setValetAvailable(state.hasValet());
        setValetOn(state.isValetOn());
    }

    // region Statements and Settings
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
        // A finish for any other command is ignored, so a late result cannot clear the command
        // shown now.
        if (currentCommand != null && currentCommand.equals(commandName)) {
            hideCommand();
        }
    }

    public void showCommand(String commandName) {
        currentCommand = commandName;
        String commandTitle = Commands.localizeCommand(commandName);

        // включаем затемнение экрана
        darkFrame.bringToFront();
        darkFrame.setVisibility(VISIBLE);

        // включаем анимированное показывание кнопок, которые исполняют команду
        valetButton.setLoading("ValetOn".equals(commandName) || "ValetOff".equals(commandName), commandTitle);
        // Raised after darkFrame so it sits above the dim layer; the setLoading call above passes
        // false for other commands, which clears a leftover loading flag.
        if ("ValetOn".equals(commandName) || "ValetOff".equals(commandName)) {
            valetButton.bringToFront();
        }

        if (!isValetCommand(commandName)) {
            progressMessage.setText(commandTitle);
            progressFrame.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears the valet loading flag and hides both frames; currentCommand is left as it was.
     */
    public void hideCommand() {
        valetButton.setLoading(false, null);

        darkFrame.setVisibility(GONE);
        progressFrame.setVisibility(GONE);
    }
    // endregion


    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Null-safe inequality test: (null, true) gives true, (false, false) gives false, (true, null)
     * gives true.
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
        // repeated values switch without one.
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
