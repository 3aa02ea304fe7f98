/*
 * Shows a message panel that becomes visible only when a tracked command ends in failure. State
 * reports just update the text and the OK button. onCommandStarted records the command name, and
 * later callbacks for a different or null name are ignored. The first matching completion clears
 * the name, so any further results are dropped. A single Handler carries an optional auto-hide,
 * which is cancelled on each new start, on each completion and on detach.
 */
package ru.dranovik.prizrak.views.progress;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Диалог для отображения результатов команды
 */
public class CommandErrorsDialog extends FrameLayout implements CommandView {

    private Button okButton;
    private TextView messageView;

    /**
     * Compared in onTimeChanged. It stays 0 until the owner calls setCurrentDeviceId.
     */
    private long deviceId;
    /**
     * Name of the tracked command, or null when there is none. It gates showState, showCompletion
     * and the auto-hide.
     */
    private String command;
    private Handler handler = new Handler();
    /**
     * Non-null from a showState call until the next completion or start. While it is set,
     * showCompletion keeps the state message instead of writing its own text.
     */
    private String stateText;
    private boolean stateSuccess;
    /**
     * Hides only if no newer command has been recorded since the completion that posted it.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (command == null) {
                okButton.setVisibility(INVISIBLE);
                setVisibility(GONE);
            }
        }
    };

    public CommandErrorsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(getContext(), R.layout.view_command_errors_dialog, null);
        view.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        okButton = view.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this::onOkClick);
        messageView = view.findViewById(R.id.txtMessage);

        setVisibility(GONE);

        addView(view);
    }

    private String getStringRes(int resourceId) {
        return getContext().getString(resourceId);
    }

    /**
     * OK hides with INVISIBLE rather than GONE, so the panel keeps its layout space, unlike its
     * initial state.
     */
    private void onOkClick(View view) {
        setVisibility(INVISIBLE);
        okButton.setVisibility(INVISIBLE);
    }


    //region Команда

    private void showCompletion(String name, String state, boolean success) {
        if (name == null || !name.equals(command)) {
            return;
        }

        Timber.d("showCommandCompletion: %s, %s, isSuccess: %b", name, state, success);

        // Clearing the name first makes this a one-shot: a second failure or state for the same
        // command no longer matches.
        command = null;

        if (this.stateText == null) {
            messageView.setText(state);
        }
        this.stateText = null;

        setVisibility(VISIBLE);
        // Drops any earlier auto-hide so it cannot close this message. A new one is posted only on
        // success, two seconds out.
        handler.removeCallbacksAndMessages(null);
        if (success) {
            handler.postDelayed(hideRunnable, 2000);
        }
        okButton.setVisibility(VISIBLE);
    }

    private void showState(String name, String state, boolean success) {
        if (name == null || !name.equals(command)) {
            return;
        }

        Timber.d("showCommandState: %s %s", name, state);

        // Only a success flag reveals OK here; the panel's own visibility is not changed.
        if (success) {
            okButton.setVisibility(VISIBLE);
        }

        stateText = state;
        messageView.setText(state);
    }

    @Override
    public void onTimeChanged(long deviceId, boolean correct) {
        // A wrong clock on the tracked device ends the current command with a general error.
        if (deviceId == this.deviceId && !correct && getCommand() != null) {
            showCompletion(getCommand(), getStringRes(R.string.general_error), false);
        }
    }

    @Override
    public void onCommandSucceeded(String command, String text) {
        Timber.d("onCommandState %s %s", command, text);

        // Two known server codes are replaced with localized text and marked as success, which
        // reveals OK. Any other text is shown as it is.
        if ("command.CannotQueueCommand".equals(text)) {
            showState(command, getStringRes(R.string.command_CannotQueueCommand), true);
        } else if ("system.NotAuthorized".equals(text)) {
            showState(command, getStringRes(R.string.system_NotAuthorized), true);
        } else {
            showState(command, text, stateSuccess);
        }
    }

    @Override
    public void onCommandStarted(String command) {
        Timber.d("onCommandInvoked %s", command);

        // Records the command, clears state text left by an earlier command and cancels a
        // pending auto-hide. Nothing is shown until a completion arrives.
        this.command = command;
        this.stateText = null;
        handler.removeCallbacksAndMessages(null);
    }

    //endregion


    public String getCommand() {
        return command;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDeviceChanged(Device plate) {
    }

    @Override
    public void setCurrentDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }


    @Override
    public void onCommandFailed(String command, String result) {
        Timber.d("onCommandCompletion %s %s", command, result);

        // Results are mapped to localized strings. For example, "param_error" shows the same text
        // as "cannot_complete_error", and an unrecognised result is shown raw. A "completed"
        // result displays nothing here.
        boolean success = "completed".equals(result);

        String text = result;
        if ("completed".equals(result)) {
            text = getStringRes(R.string.result_completed);
        }
        if ("timeout_error".equals(result)) {
            text = getStringRes(R.string.result_timeout_error);
        }
        if ("cannot_complete_error".equals(result)) {
            text = getStringRes(R.string.result_cannot_complete_error);
        }
        if ("unknown_error".equals(result)) {
            text = getStringRes(R.string.result_unknown_error);
        }
        if ("param_error".equals(result)) {
            text = getStringRes(R.string.result_cannot_complete_error);
        }

        if (!success) {
            showCompletion(command, text, false);
        }
    }

    @Override
    public void onStateReceived(GetStateResponse state) {
        // A null connected flag counts as unknown and is ignored; only an explicit false ends the
        // tracked command.
        if (getCommand() != null
                && state.getDeviceState() != null
                && state.getDeviceState().getConnected() != null
                && !state.getDeviceState().getConnected()) {
            showCompletion(getCommand(), getStringRes(R.string.result_cannot_complete_error), false);
        }
    }
}
