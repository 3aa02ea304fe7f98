/*
 * Edits battery-voltage-triggered engine autostart in two steps that run in sequence.
 * applyVoltageSettings sends the start conditions with the chosen index. Only when that command
 * reports back does sendVoltageTask add, re-enable or power off the "StartAutolaunch"/"Voltage"
 * task through the repository. The conditionsConfigured and taskSaved flags record the two steps,
 * and onCommandFailed shows a saved toast and leaves when both are true. The task comes from
 * loadTaskState in onCreateView, through onTaskAction.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.MessageCallback;
import app.main.telematics.ResponseCallback;
import app.main.telematics.StatusCallback;
import app.main.telematics.TaskActionCallback;
import app.main.telematics.TelematicsRepository;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AutolaunchOnByVoltageSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;

public class AutolaunchOnByVoltageSettingsFragment extends BaseAppControlServiceFragment
        implements TaskActionCallback, MessageCallback, ResponseCallback, StatusCallback {

    AutolaunchStartVoltageSettings viewModel;
    TelematicsRepository deviceStore;

    private Task task;
    // set once the start conditions command has completed
    private boolean conditionsConfigured;
    // set once the task command has completed or no task command was needed
    private boolean taskSaved;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AutolaunchOnByVoltageSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_on_voltage, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        if(deviceStore.currentState() != null && deviceStore.currentState().getDeviceState() != null)
            viewModel.load(deviceStore.currentState().getDeviceState());
        deviceStore.loadTaskState("StartAutolaunch", "Voltage", this);
        viewModel.setFirstCondition(true);

        return binding.getRoot();
    }

    public void applyVoltageSettings() {
        if(viewModel.isChanged()) {
            // Turning start on with no task needs a free task slot. With none available, nothing is
            // sent.
            if (viewModel.isStartEnabled() && task == null && deviceStore.getUndefinedTasksCount() == 0) {
                showResourceToast(R.string.no_available_tasks);
                return;
            }
            viewModel.setFirstCondition(true);
            selectService().sendStartConditions(viewModel.getIndex(), null);
            // Cleared right after sending, so closing needs a reply to this new conditions
            // command.
            conditionsConfigured = false;
        }
    }

    private void sendVoltageTask() {
        // Reset first. A branch that needs no request sets it straight back to true, so the close
        // check in the same onCommandFailed call can pass at once.
        taskSaved = false;
        if(viewModel.isStartEnabled()) {
            if (task == null) {
                task = new Task();
                task.setAction("StartAutolaunch");
                task.setType("Voltage");
                task.setEnabled(true);
                // Task requests here go through deviceStore with this fragment as the callback,
                // not through selectService().
                deviceStore.addTask(task, this);
            } else {
                if (!task.getEnabled()) {
                    task.setEnabled(true);
                    deviceStore.updateTask(task, this);
                } else {
                    // The task already exists and is enabled, so no request is needed.
                    taskSaved = true;
                }
            }
        } else {
            if(task != null) {
                // Start switched off with a known task: the task's number goes to sendPowerOff.
                deviceStore.sendPowerOff(task.getNumber(), this);
            } else {
                taskSaved = true;
            }
        }
    }

    @Override
    public void onTaskAction(boolean taskEnabled, Task task) {
        this.task = task;
        viewModel.resetStartEnabled(taskEnabled);
        viewModel.setFirstCondition(false);
    }

    @Override
    public void onTaskActionEmpty() {
        viewModel.setFirstCondition(false);
        showResourceToast(R.string.general_error);
    }

    /**
     * These callbacks do nothing. The save flow advances only through onCommandFailed.
     */
    @Override
    public void onMessage(String json) {
    }

    @Override
    public void onMessageEmpty() {

    }

    @Override
    public void onCommandFailed(String command, String result) {
        super.onCommandFailed(command, result);
        Timber.d("onCommandCompletion " + command + " " + result);
        if(ConfigureAutolaunchStartConditions.class.getSimpleName().equals(command)) {
            // Set on any result for this command, completed or not, and the task step starts at
            // once.
            conditionsConfigured = true;
            sendVoltageTask();
        }
        if(AddTask.class.getSimpleName().equals(command) ||
                "ChangeTaskSettings".equals(command) ||
                ModifyTask.class.getSimpleName().equals(command) ||
                DeleteTask.class.getSimpleName().equals(command)) {
            taskSaved = true;
        }
        if((AddTask.class.getSimpleName().equals(command) || "ChangeTaskSettings".equals(command) ||
                ModifyTask.class.getSimpleName().equals(command) || DeleteTask.class.getSimpleName().equals(command) ||
                ConfigureAutolaunchStartConditions.class.getSimpleName().equals(command))) {

            // The first condition is cleared only on a result other than "completed".
            if(!"completed".equals(result))
                viewModel.setFirstCondition(false);

            // Example: start on with no task. The conditions result sets conditionsConfigured and
            // sends addTask, leaving taskSaved false, so nothing closes yet. The AddTask result
            // then sets taskSaved and the screen closes. Without a prior applyVoltageSettings,
            // conditionsConfigured stays false, so task results alone do not close it.
            if(conditionsConfigured && taskSaved) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }

    @Override
    public void onResponse(String json) {
    }

    @Override
    public void onResponseEmpty() {

    }

    @Override
    public void onStatus(String json) {
    }

    @Override
    public void onStatusEmpty() {

    }
}
