/*
 * Shows a device's tasks in per-day lists and starts the create or edit forms for them.
 * refreshTasks asks the repository for tasks and then for the current device, setting the view
 * model's fetching flags first. onTasksLoaded builds the list adapters, and onTasksEmpty and
 * onDevice clear those flags again. The device's "TaskByTimer" support decides whether a start
 * button asks for a task type or goes straight to the schedule form. Forms open through the router
 * with task number 0 and a start command for a new task, or with the task's number and a null
 * command for an existing one. The injector must fill the fields before onCreateView runs, and a
 * failed task command reloads everything.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment;

import nav.core.AppRouter;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.main.telematics.DeviceCallback;
import app.main.telematics.TasksCallback;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.TasksListBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.task.list.TaskActionListener;
import ru.dranovik.prizrak.screens.settings.task.list.TaskListAdapter;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.prizrak.screens.TaskScheduleFormScreen;
import ru.dranovik.prizrak.screens.TaskTimerFormScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class TasksListFragment extends BaseAppControlServiceFragment implements TasksCallback, DeviceCallback {

	/**
	 * Repository that gives the current device, the tasks and the last state, and reports back
	 * through this fragment's callbacks.
	 */
	TelematicsRepository dataStore;

	Application application4;

	AppRouter commandBus;

	/**
	 * Holds the fetching flags, the device state and the set of selected task numbers that the
	 * bound layout and the adapters read.
	 */
	TaskStatusViewModel tasksViewModel;

	private TasksListBinding binding;

	/**
	 * Stays false until onDevice gets a non-null device that supports "TaskByTimer"; while false,
	 * start buttons skip the type dialog.
	 */
	private boolean taskByTimer;

	/**
	 * One listener shared by every day adapter, so each row action reaches the same view model and
	 * router.
	 */
	TaskActionListener taskActionListener = new TaskActionListener() {
		@Override
		public void onTaskSelected(Task task) {

			// The two checks are independent, and a task whose type is neither string does
			// nothing.
			if ("Schedule".equals(task.getType())) {
				sendScheduleCommand(task.getNumber(), null);
			}

			if ("Timer".equals(task.getType())) {
				sendTimerCommand(task.getNumber(), null);
			}

		}

		@Override
		public void onTaskDeleted(Task task) {
			// Sends the same task object back as a modification with its enabled flag inverted;
			// the fetching flag stays set until a task callback clears it.
			task.setEnabled(!task.getEnabled());
			tasksViewModel.setFetchingTasks(true);
			selectService().modifyTask(task);
		}

		@Override
		public void onTaskToggled(Task task, boolean checked) {

			// Checked rows add the task number to the view model's set, and unchecked rows remove
			// it.
			if (checked) {
				tasksViewModel.addDay(task.getNumber());
			} else {
				tasksViewModel.removeDay(task.getNumber());
			}
		}
	};


	private void registerListener() {
		// Cleared again in onDevice, even when the device is null.
		tasksViewModel.setFetchingDevice(true);
		dataStore.loadCurrentDevice(this);
	}

	private void unregisterListener() {
		// Cleared again in onTasksLoaded or onTasksEmpty.
		tasksViewModel.setFetchingTasks(true);
		dataStore.loadTasks(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_settings_tasks_list, container, false);


		binding.setViewModel(tasksViewModel);
		binding.setFragment(this);

		// Button to command: second layout StartAutolaunch, first StartPreheater, third
		// StartHeater, fourth StartFan.
		binding.secondLayout.setOnClickListener(this::onStartAutolaunchClick);
		binding.firstLayout.setOnClickListener(this::onStartPreheaterClick);
		binding.thirdLayout.setOnClickListener(this::onStartHeaterClick);
		binding.fourthLayout.setOnClickListener(this::onStartFanClick);
		setProgressView(binding.progressDialog);

		// currentState can be null before any state arrives; the view model's device state is then
		// left as it is until onStateReceived.
		if (dataStore.currentState() != null) {
			tasksViewModel.setDeviceState(dataStore.currentState().getDeviceState());
		}

		return binding.getRoot();
	}

	private void refreshTasks() {
		// Tasks are requested before the device, and both fetching flags are raised, so progress
		// stays up until both requests answer.
		unregisterListener();
		registerListener();
	}

	public void stopTasks() {
		commandBus.back();
	}

	private void sendScheduleStart(String commandType) {
		// Task number 0 marks a new task; the command type tells the form which start command to
		// use.
		sendScheduleCommand(0, commandType);
	}

	private void sendTimerStart(String commandType) {
		sendTimerCommand(0, commandType);
	}

	private void onStartAutolaunchClick(View view) {
		sendStartCommand("StartAutolaunch");
	}

	private void onStartPreheaterClick(View view) {
		sendStartCommand("StartPreheater");
	}

	private void onStartHeaterClick(View view) {
		sendStartCommand("StartHeater");
	}

	private void onStartFanClick(View view) {
		sendStartCommand("StartFan");
	}

	/**
	 * Fixed mapping: monday to firstRecyclerView, tuesday to fourth, wednesday to third, thursday
	 * to second. Each call replaces all four adapters with new ones.
	 */
	private void setListAdapters(List monday, List tuesday, List wednesday, List thursday) {
		binding.firstRecyclerView.setAdapter(new TaskListAdapter(taskActionListener, tasksViewModel, TaskItem.fromSchedules(application4, monday)));
		binding.fourthRecyclerView.setAdapter(new TaskListAdapter(taskActionListener, tasksViewModel, TaskItem.fromSchedules(application4, tuesday)));
		binding.thirdRecyclerView.setAdapter(new TaskListAdapter(taskActionListener, tasksViewModel, TaskItem.fromSchedules(application4, wednesday)));
		binding.secondRecyclerView.setAdapter(new TaskListAdapter(taskActionListener, tasksViewModel, TaskItem.fromSchedules(application4, thursday)));
	}

	private void sendScheduleCommand(int taskId, String commandType) {
		// replace swaps this screen for the form rather than stacking the form on top of it.
		commandBus.replace(new TaskScheduleFormScreen(taskId, commandType));
	}

	private void sendTimerCommand(int taskId, String commandType) {
		commandBus.replace(new TaskTimerFormScreen(taskId, commandType));
	}

	private void showTaskTypeDialog(Runnable scheduleRunnable, Runnable timerRunnable) {
		new AlertDialog.Builder(getContext())
				.setSingleChoiceItems(new String[]{getString(R.string.settings_task_manager_dialog_schedule), getString(R.string.settings_task_manager_dialog_timer)}, 0, null)
				.setPositiveButton(R.string.settings_task_manager_dialog_okbtn, (dialog, i) -> {
					dialog.dismiss();
					ListView lw = ((AlertDialog) dialog).getListView();
					int selectedPos = lw.getCheckedItemPosition();
					if (selectedPos == 0) {
						scheduleRunnable.run();
					}
					if (selectedPos == 1) {
						timerRunnable.run();
					}
				})
				.setNegativeButton(R.string.settings_task_manager_dialog_cancelbtn, (dialog, i) -> dialog.dismiss()).show();
	}

	private void sendStartCommand(String commandType) {
		// With no undefined tasks left, the user gets a toast and no form opens. Example: count 2
		// with taskByTimer false, StartFan opens TaskScheduleFormScreen(0, "StartFan").
		if (dataStore.getUndefinedTasksCount() == 0) {
			showResourceToast(R.string.no_available_tasks);
			return;
		}

		// devices that support timer tasks let the user choose the task type
		if (taskByTimer) {
			showTaskTypeDialog(() -> sendScheduleStart(commandType), () -> sendTimerStart(commandType));
		} else {
			sendScheduleStart(commandType);
		}
	}

	@Override
	public void onTasksLoaded(List<Task> mo, List<Task> tu, List<Task> we, List<Task> th, List<Task> fr,
			List<Task> sa, List<Task> su) {
		// Adapters touch views, so they are set on the UI thread, while the fetching flag is
		// cleared at once on the calling thread. Only the first four day lists are passed on.
		runOnUiThread(() -> setListAdapters(mo, tu, we, th));
		tasksViewModel.setFetchingTasks(false);
	}

	public void reloadTasks() {
		refreshTasks();
	}

	@Override
	public void onLoggedIn() {
		refreshTasks();
	}

	@Override
	public void onTasksEmpty() {
		// Clears both flags so the progress view does not stay up after the failure toast.
		showResourceToast(R.string.device_not_responding);
		tasksViewModel.setFetchingTasks(false);
		tasksViewModel.setFetchingDevice(false);
	}

	@Override
	public void onDevice(Device device) {
		if (device != null) {
			taskByTimer = device.supportsFunction("TaskByTimer");
		}
		tasksViewModel.setFetchingDevice(false);
	}

	@Override
	public void onCommandFailed(String commandType, String reason) {
		super.onCommandFailed(commandType, reason);
		// Matches the simple class names of AddTask, ModifyTask and DeleteTask plus the literal
		// "ChangeTaskSettings"; any of them reloads tasks and device.
		if (AddTask.class.getSimpleName().equals(commandType) ||
				"ChangeTaskSettings".equals(commandType) ||
				ModifyTask.class.getSimpleName().equals(commandType) ||
				DeleteTask.class.getSimpleName().equals(commandType)) {
			refreshTasks();
		}
	}

	@Override
	public void onStateReceived(GetStateResponse state) {
		// Keeps the bound device state current with every state the service pushes.
		tasksViewModel.setDeviceState(state.getDeviceState());
	}
}
