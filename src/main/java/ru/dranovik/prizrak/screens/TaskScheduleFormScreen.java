/*
 * Route to the schedule form for one task; the id and title given at construction go unchanged to
 * TaskScheduleFormFragment.newInstance on each createFragment() call.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment;

public class TaskScheduleFormScreen extends RouterScreen {

	private int taskId;
	private String taskTitle;

	public TaskScheduleFormScreen(int taskId, String taskTitle) {

		this.taskId = taskId;
		this.taskTitle = taskTitle;
	}

	@Override
	public Fragment createFragment() {

		return TaskScheduleFormFragment.newInstance(taskId, taskTitle);
	}

}
