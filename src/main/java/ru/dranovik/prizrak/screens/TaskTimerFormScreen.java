package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment;

/**
 * Opens the timer form for one task, identified by id and shown title.
 */
public class TaskTimerFormScreen extends c_2 {

	private int taskId;
	private String taskTitle;

	public TaskTimerFormScreen(int taskId, String taskTitle) {

		this.taskId = taskId;
		this.taskTitle = taskTitle;
	}

	@Override
	public Fragment c() {

		// Arguments are passed in constructor order: id first, then title.
		return TaskTimerFormFragment.newInstance(taskId, taskTitle);
	}

}
