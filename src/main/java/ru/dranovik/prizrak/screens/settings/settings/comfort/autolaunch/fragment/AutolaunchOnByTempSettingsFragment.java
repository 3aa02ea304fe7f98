/*
 * Edits temperature-triggered engine autostart: the start condition value, and whether a
 * "StartAutolaunch"/"Temperature" device task is enabled. onCreateView loads the view model from
 * the current device and state and requests the task state, whose answer arrives in onTaskAction.
 * applyTemperatureSettings sends a temperature or conditions command when the index changed, and
 * adds, re-enables or, after a delay, sends the number of the task when the start switch changed.
 * The view model's first and second conditions are set as these requests go out and cleared as
 * onCommandFailed receives their results. The screen closes when isAnyConditionEnabled is false
 * after a handled command.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TaskActionCallback;
import app.main.telematics.TelematicsRepository;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AutolaunchSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.constant.Result;

public class AutolaunchOnByTempSettingsFragment extends BaseAppControlServiceFragment
        implements TaskActionCallback {

    AutolaunchStartConditionsSettings viewModel;
    TelematicsRepository deviceStore;

    /**
     * Null until onTaskAction supplies a task or applyTemperatureSettings creates one. sendTaskId
     * reads it when its delayed post runs.
     */
    private Task task;
    /**
     * Created with the no-arg constructor, so it posts to the looper of the thread that constructs
     * the fragment. It is used only for the delayed sendTaskId.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AutolaunchSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_on_temp, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        if(deviceStore.currentDevice() != null && deviceStore.currentState() != null &&
                deviceStore.currentState().getDeviceState() != null)
            viewModel.load(deviceStore.currentDevice(), deviceStore.currentState().getDeviceState());
        // The answer comes back through onTaskAction or onTaskActionEmpty. Both clear the first
        // condition that is set on the next line.
        deviceStore.loadTaskState("StartAutolaunch", "Temperature", this);
        viewModel.setFirstCondition(true);

        return binding.getRoot();
    }

    public void applyTemperatureSettings() {
        if(viewModel.isChanged()) {
            // Turning start on with no task needs a free task slot. With zero undefined tasks,
            // nothing at all is sent.
            if(viewModel.isStartEnabled() && viewModel.isStartEnabledChanged() && task == null
                    && deviceStore.getUndefinedTasksCount() == 0) {
                showResourceToast(R.string.no_available_tasks);
                return;
            }

            // Changing the index resends the value. The view model decides whether it goes as a
            // start temperature or as the second argument of the start conditions, with a null
            // first argument.
            if(viewModel.isIndexChanged()) {
                viewModel.setFirstCondition(true);
                if(viewModel.isTemperatureBased())
                    selectService().sendStartTemperature(viewModel.getValue());
                else
                    selectService().sendStartConditions(null, viewModel.getValue());
            }

            // Example: a known task that is already enabled, with start switched on. Nothing is
            // sent for the task and the second condition stays unset, so closing depends only on
            // the first group.
            if(viewModel.isStartEnabledChanged()) {
                if(viewModel.isStartEnabled()) {
                    if(task == null) {
                        // The new task is kept in this.task right away, so a repeat apply before
                        // any reply finds it already enabled and does not add a second one.
                        task = new Task();
                        task.setAction("StartAutolaunch");
                        task.setType("Temperature");
                        task.setEnabled(true);
                        viewModel.setSecondCondition(true);
                        selectService().addTask(task);
                    } else {
                        if(!task.getEnabled()) {
                            task.setEnabled(true);
                            viewModel.setSecondCondition(true);
                            selectService().modifyTask(task);
                        }
                    }
                } else if(task != null) {
                    viewModel.setSecondCondition(true);
                    handler.postDelayed(this::sendTaskId, 2000);
                }
            }
        }
    }

    /**
     * Runs 2000 ms after the disable request and reads the task as it is at that moment.
     */
    private void sendTaskId() {
        selectService().sendTaskNumber(task.getNumber());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes a pending sendTaskId, so a disable applied less than two seconds before the
        // fragment stops is never sent.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTaskAction(boolean enabled, Task task) {
        Timber.d("onTaskEnabled %b, %s", enabled, task);
        this.task = task;
        viewModel.resetStartEnabled(enabled);
        viewModel.setFirstCondition(false);
    }

    @Override
    public void onTaskActionEmpty() {
        viewModel.setFirstCondition(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onCommandFailed(String command, String status) {
        Timber.d("onCommandCompletion " + command + " " + status);
        // An error message is shown only for a non-OK status of the six task and start commands.
        // Other commands are ignored here.
        if (!Result.isOk(status)) {
            if(AddTask.class.getSimpleName().equals(command) ||
                    ModifyTask.class.getSimpleName().equals(command) ||
                    "ConfigureTask".equals(command) ||
                    DeleteTask.class.getSimpleName().equals(command) ||
                    ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(command) ||
                    ConfigureAutolaunchStartConditions.class.getSimpleName().equals(command)) {
                showMessage(Result.resolveMessage(getContext(), status));
            }
        }
        // Both start commands clear the first condition whatever their status, so a failed command
        // still counts as answered.
        if(ConfigureAutolaunchStartConditions.class.getSimpleName().equals(command)) {
            viewModel.setFirstCondition(false);
        }
        if(ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(command)) {
            viewModel.setFirstCondition(false);
        }
        if(AddTask.class.getSimpleName().equals(command) ||
                ModifyTask.class.getSimpleName().equals(command) ||
                "ConfigureTask".equals(command) ||
                DeleteTask.class.getSimpleName().equals(command)) {
            viewModel.setSecondCondition(false);
        }
        // This check ignores status. After an error message, the screen still closes once
        // viewModel.isAnyConditionEnabled() is false.
        if((AddTask.class.getSimpleName().equals(command) || ModifyTask.class.getSimpleName().equals(command) ||
                "ConfigureTask".equals(command) || DeleteTask.class.getSimpleName().equals(command) ||
                ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(command) ||
                ConfigureAutolaunchStartConditions.class.getSimpleName().equals(command)) &&
                !viewModel.isAnyConditionEnabled()) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }
}
