/*
 * Edits one scheduled device task. newInstance stores the task number and an optional action as
 * arguments; after login, onLoggedIn fills the TaskSettings view model from the repository cache,
 * from a device load answered through onTask or onTaskEmpty, or with a fresh "Schedule" task.
 * saveTask adds or modifies the task through the service, and onCommandFailed leaves the screen
 * once a task command reports "completed". The picker flag is raised while a device load runs and
 * lowered when it answers or a task command ends in another state.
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
import ru.dranovik.prizrak.binding.TaskScheduleFormBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;

public class TaskScheduleFormFragment extends BaseAppControlServiceFragment implements TaskCallback
{

    @Inject TaskSettings viewModel;
    @Inject TelematicsRepository repository;

    private static final String ARG_NUMBER = "arg_number";
    private static final String ARG_ACTION = "arg_action";

    /**
     * A number of 0 or below is not stored, so getTaskNumber reads Bundle's default 0;
     * newInstance(-1, null) gives an empty bundle and a new task in onLoggedIn.
     */
    public static TaskScheduleFormFragment newInstance(int taskNumber, @Nullable String action)
    {
        Bundle args = new Bundle();

        if (taskNumber > 0) {
            args.putInt(ARG_NUMBER, taskNumber);
        }

        if (action != null) {
            args.putString(ARG_ACTION, action);
        }

        TaskScheduleFormFragment fragment = new TaskScheduleFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private @Nullable String getAction() {
        return getArguments() != null ? getArguments().getString(ARG_ACTION) : null;
    }

    /**
     * Throws only when there are no arguments at all, as with instances the factory makes; a
     * bundle without the number yields 0.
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
            // Number 0 marks a task not yet on the device, such as the one built in onLoggedIn, so
            // it is added; any other number goes out as a modification.
            if (task.getNumber() == 0) {
                selectService().addTask(task);
            } else {
                selectService().modifyTask(task);
            }
        }
    }

    @Override public void onTaskEmpty()
    {
        viewModel.setShowPicker(false);
        showResourceToast(R.string.device_not_responding);
    }

    @Override public void onTask(Task task)
    {
        viewModel.setShowPicker(false);

        // A loaded task is applied only when an action argument exists, and that action replaces
        // the task's own.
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
        // Only an empty view model is filled, so a repeat login keeps the task being edited; while
        // a load is pending the task stays null and a repeat login requests it again.
        if (viewModel.getTask() == null) {
            if (getTaskNumber() > 0) {
                Task task = repository.findTaskByCommand(getTaskNumber());

                // On a cache miss the task is requested from the device, and the picker shows
                // until onTask or onTaskEmpty hides it.
                if (task == null) {
                    repository.loadTaskByCommand(getTaskNumber(), this);
                    viewModel.setShowPicker(true);
                }

                // On a cache miss this stores null, leaving the form empty until onTask supplies
                // the task.
                viewModel.setTask(task);
            } else {
                Task task = new Task();
                task.setCalendarTime("00:00");
                // For arguments built by newInstance this is 0, so saveTask will add rather than
                // modify.
                task.setNumber(getTaskNumber());
                task.setAction(getAction());
                task.setType("Schedule");
                task.setEnabled(true);
                task.setRunOnce(false);
                viewModel.setTask(task);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final TaskScheduleFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_task_schedule_form, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        return binding.getRoot();
    }
    // </editor-fold>

    @Override public void onCommandFailed(String className, String state)
    {
        super.onCommandFailed(className, state);

        if (AddTask.class.getSimpleName().equals(className) ||
             "ChangeTaskSettings".equals(className) ||
            ModifyTask.class.getSimpleName().equals(className) ||
            DeleteTask.class.getSimpleName().equals(className)) {
            if ("completed".equals(state)) {
                goBackOnUiThread();
            } else {
                // Other states for these commands only hide the picker and leave the form open.
                viewModel.setShowPicker(false);
            }
        }
    }
}
