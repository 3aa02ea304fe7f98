package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment;

/**
 * Opens the schedule form for one task, identified by id and shown title.
 */
public class TaskScheduleFormScreen extends c_2 {

	private int taskId;
	private String taskTitle;

	public TaskScheduleFormScreen(int taskId, String taskTitle) {

		this.taskId = taskId;
		this.taskTitle = taskTitle;
	}

	@Override
	public Fragment c() {

		// Arguments are passed in constructor order: id first, then title.
		return TaskScheduleFormFragment.newInstance(taskId, taskTitle);
	}

}
