package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment;

/**
 * Opens the task list; each c() call returns a new fragment.
 */
public class TasksListScreen extends c_2 {

	@Override
	public Fragment c() {

		return new TasksListFragment();
	}

}
