package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment;

/**
 * Opens the task list; each createFragment() call returns a new fragment.
 */
public class TasksListScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new TasksListFragment();
	}

}
