/*
 * Edits one timer task on the device. newInstance stores the task number and an optional action as
 * arguments; after login, onLoggedIn fills the TimerTaskSettings view model from the repository
 * cache, from a device load answered through onTask or onTaskEmpty, or with a fresh "Timer" task
 * whose run-once flag depends on the action. saveTask adds or modifies the task through the
 * service, and onCommandFailed leaves the screen once a task command reports "completed". The
 * showTime flag is raised during a device load and lowered when it answers or a task command ends
 * in another state.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.main.telematics.TelematicsRepository;
import app.main.telematics.TaskCallback;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.TaskTimerFormBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;

public class TaskTimerFormFragment extends BaseAppControlServiceFragment implements TaskCallback
{

    @Inject TimerTaskSettings viewModel;
    @Inject TelematicsRepository repository;

    private static final String ARG_NUMBER = "arg_number";
    private static final String ARG_ACTION = "arg_action";

    /**
     * Numbers of 0 or below are not stored; newInstance(0, "StartHeater") keeps only the action,
     * so getTaskNumber returns 0 and onLoggedIn builds a new run-once timer.
     */
    public static TaskTimerFormFragment newInstance(int taskNumber, @Nullable String action)
    {
        Bundle args = new Bundle();

        if (taskNumber > 0) {
            args.putInt(ARG_NUMBER, taskNumber);
        }

        if (action != null) {
            args.putString(ARG_ACTION, action);
        }

        TaskTimerFormFragment fragment = new TaskTimerFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private @Nullable String getAction() {
        return getArguments() != null ? getArguments().getString(ARG_ACTION) : null;
    }

    /**
     * Throws only when there are no arguments, as for factory-made instances; a bundle lacking the
     * number gives 0.
     */
    private int getTaskNumber() {
        if (getArguments() == null) {
            throw new IllegalArgumentException("Task number must be provided!");
        }

        return getArguments().getInt(ARG_NUMBER);
    }

    public void close() {
        goBackOnUiThread();
    }

    public void runTask() {
        Task task = viewModel.getTask();

        if (task != null && task.getNumber() > 0) {
            selectService().deleteTask(task.getNumber());
        }
    }

    public void saveTask()
    {
        Task task = viewModel.getTask();

        if (task != null) {
            // Number 0 marks a timer not yet on the device, so it is added; the StartHeater
            // example above ends in addTask, while any other number goes out as a modification.
            if (task.getNumber() == 0) {
                selectService().addTask(task);
            } else {
                selectService().modifyTask(task);
            }
        }
    }

    @Override public void onTaskEmpty()
    {
        viewModel.setShowTime(false);
        showResourceToast(R.string.device_not_responding);
    }

    @Override public void onTask(Task task)
    {
        viewModel.setShowTime(false);
        // Without an action argument the loaded task is not applied. With one, that action
        // replaces the task's own.
        // A task opened from the list has no action to put on it; it is shown as the device holds it.
        if (task != null) {
            Timber.d("onGetTask");
            // Every non-null task is set on the view model; an action argument, when present,
            // overwrites the task's own action first.
            if (getAction() != null) task.setAction(getAction());
            viewModel.setTask(task);
        }
    }

    // <editor-fold desc="Lifecycle">
    @Override public void onLoggedIn()
    {
        Timber.d("onLoginDone");
        // Only an empty view model is filled, so a repeat login keeps current edits; while a load
        // is pending the task stays null and a repeat login requests it again.
        if (viewModel.getTask() == null) {
            if (getTaskNumber() > 0) {
                Task task = repository.findTaskByCommand(getTaskNumber());

                // On a cache miss the task is loaded from the device, and the time view shows
                // until onTask or onTaskEmpty turns it off.
                if (task == null) {
                    repository.loadTaskByCommand(getTaskNumber(), this);
                    viewModel.setShowTime(true);
                }

                // On a cache miss this stores null until onTask delivers the loaded task.
                viewModel.setTask(task);
            } else {
                Task task = new Task();
                // For arguments built by newInstance this is 0, so saveTask will add the task.
                task.setNumber(getTaskNumber());
                task.setAction(getAction());
                task.setType("Timer");
                task.setEnabled(true);

                // Heater and fan timers are created with the run-once flag set
                if ("StartHeater".equals(getAction()) || "StartFan".equals(getAction())) {
                    task.setRunOnce(true);
                } else {
                    task.setRunOnce(false);
                }

                viewModel.setTask(task);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final TaskTimerFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_task_timer_form, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        return binding.getRoot();
    }
    // </editor-fold>

    @Override public void onCommandFailed(String className, String s)
    {
        super.onCommandFailed(className, s);

        if (AddTask.class.getSimpleName().equals(className) ||
             "ChangeTaskSettings".equals(className) ||
            ModifyTask.class.getSimpleName().equals(className) ||
            DeleteTask.class.getSimpleName().equals(className)) {
            if ("completed".equals(s)) {
                goBackOnUiThread();
            } else {
                // Other states for these commands only turn off the time view and leave the form
                // open.
                viewModel.setShowTime(false);
            }
        }
    }
}
