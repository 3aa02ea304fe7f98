/*
 * Shows a progress panel for each started command and then replaces it with the outcome.
 * onCommandStarted localizes the name, shows the spinner and arms a timeout. After that, results,
 * a disconnected device, a wrong clock, the timeout or a cancel end the command through
 * showCompletion, which accepts only the current command. handler carries the progress timeout and
 * timeoutHandler carries the two-second auto-hide after success. Both are cleared on detach, and
 * each new start rearms the timeout and cancels any pending auto-hide.
 */
package ru.dranovik.prizrak.views.progress;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import timber.log.Timber;

import app.common.command.util.CommandNames;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.commands.Commands;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.CheckControlErase;
import ru.dranovik.tecapi.api.request.telematics.CheckControlRequestErrors;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Диалог для прогресса выполнения команды
 */
public class CommandProgressDialog extends FrameLayout implements CommandView {

    private Button cancelButton;
    private Button okButton;
    private ProgressBar progressBar;
    private TextView messageView;

    private long deviceId;
    private String command;
    /**
     * Holds only progressTimeoutRunnable. showCompletion clears it, so a finished command cannot
     * time out later.
     */
    private Handler handler = new Handler();
    private final Runnable progressTimeoutRunnable = () -> onTimeout();
    /**
     * Carries hideRunnable, the auto-hide posted after a successful completion.
     */
    private Handler timeoutHandler = new Handler();
    private String stateText;
    private boolean stateSuccess;
    /**
     * Skips hiding if a new command has started in the meantime, since command is then non-null
     * again.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (command == null) {
                setVisibility(GONE);
                okButton.setVisibility(INVISIBLE);
            }
        }
    };

    public CommandProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(getContext(), R.layout.view_command_progress_dialog, null);
        view.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(v -> onCancelClick(v));

        okButton = view.findViewById(R.id.btnOk);
        okButton.setOnClickListener(v -> onOkClick(v));

        progressBar = view.findViewById(R.id.prgProgress);
        messageView = view.findViewById(R.id.txtMessage);

        setVisibility(GONE);

        addView(view);
    }

    /**
     * Milliseconds before progress gives up: 95 seconds for commands matching AutolaunchOn, 35
     * seconds for all others.
     */
    private long timeoutFor(String command) {
        return CommandNames.matches(command, AutolaunchOn.class) ? 95000 : 35000;
    }

    private String getStringRes(int resourceId) {
        return getContext().getString(resourceId);
    }

    /**
     * Besides an exact name match, a reply named ChangeTaskSettings counts while the current
     * command is ModifyTask's simple name. A null name never matches, so calls made with no
     * tracked command do nothing.
     */
    private boolean isCurrentCommand(String name) {
        return name != null && name.equals(command)
                || name != null
                && ModifyTask.class.getSimpleName().equals(command)
                && name.equals("ChangeTaskSettings");
    }

    private void onTimeout() {
        // Acts only while the panel is visible; a timeout that fires after the panel was hidden is
        // ignored.
        if (getVisibility() == VISIBLE) {
            showCompletion(getCommand(), getContext().getString(R.string.result_timeout_error), false);
        }
    }

    private void onCancelClick(View view) {
        // Cancel ends the progress only for the two check-control commands; for any other command
        // the button does nothing.
        if (command != null
                && (CommandNames.matches(command, CheckControlRequestErrors.class)
                || CommandNames.matches(command, CheckControlErase.class))) {
            showCompletion(command, getStringRes(R.string.loading_cancel), false);
        }
    }

    private void onOkClick(View view) {
        setVisibility(INVISIBLE);
        okButton.setVisibility(INVISIBLE);
    }

    //region Команда

    private void showCompletion(String name, String state, boolean success) {
        Timber.d("showCommandCompletion: %s, %s, isSuccess: %b", name, state, success);

        if (!isCurrentCommand(name)) {
            return;
        }

        // Clearing command turns later results for the same command into no-ops and lets
        // hideRunnable proceed.
        command = null;

        if (this.stateText == null) {
            messageView.setText(state);
        }
        this.stateText = null;

        progressBar.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        // Cancels the progress timeout posted by startProgress as well as any pending auto-hide.
        handler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        // On failure, OK is shown and the panel waits for the user. On success, OK stays hidden
        // and the panel closes after 2000 ms unless another command starts first.
        if (success) {
            timeoutHandler.postDelayed(hideRunnable, 2000);
        } else {
            okButton.setVisibility(VISIBLE);
        }
    }

    private void showState(String name, String state, boolean success) {
        Timber.d("showCommandState: %s %s", name, state);
        if (!isCurrentCommand(name)) {
            return;
        }

        // A state update stops the spinner but leaves the command current, so a later completion
        // still applies, though the stored state text then stays on screen.
        progressBar.setVisibility(INVISIBLE);

        if (success) {
            okButton.setVisibility(VISIBLE);
        }

        stateText = state;
        messageView.setText(state);
    }

    private void startProgress(String name, String message, long timeoutMillis) {
        Timber.d("startCommandProgress: %s %s %d", name, message, timeoutMillis);

        // A new start replaces the tracked command even if the previous one never completed, and
        // results for the old name are ignored from then on.
        this.command = name;

        stateText = null;
        messageView.setText(message);
        progressBar.setVisibility(VISIBLE);
        okButton.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);

        // This timeout is removed by showCompletion, by detaching, or by the next command's start.
        handler.removeCallbacks(progressTimeoutRunnable);
        handler.postDelayed(progressTimeoutRunnable, timeoutMillis);

        // Cancels a pending auto-hide from the previous command so it cannot close this progress.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTimeChanged(long deviceId, boolean correct) {
        if (deviceId == this.deviceId && !correct && getCommand() != null) {
            showCompletion(getCommand(), getStringRes(R.string.general_error), false);
        }
    }

    @Override
    public void onCommandSucceeded(String command, String text) {
        Timber.d("onCommandState %s %s", command, text);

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

        startProgress(command, Commands.localizeCommand(command), timeoutFor(command));
    }

    //endregion


    public String getCommand() {
        return command;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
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

        // Unlike the errors panel, every result is forwarded here, and only "completed" counts as
        // success and triggers the auto-hide. For example, "timeout_error" shows the localized
        // timeout text along with OK.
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

        showCompletion(command, text, success);
    }

    @Override
    public void onStateReceived(GetStateResponse state) {
        // Only an explicit connected == false ends the command; a null device state or null flag
        // is ignored.
        if (getCommand() != null
                && state.getDeviceState() != null
                && state.getDeviceState().getConnected() != null
                && !state.getDeviceState().getConnected()) {
            showCompletion(getCommand(), getStringRes(R.string.result_cannot_complete_error), false);
        }
    }
}
