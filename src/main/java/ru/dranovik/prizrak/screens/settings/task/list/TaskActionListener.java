/*
 * Callbacks that the task list raises when a task is toggled with its checked state, selected, or
 * deleted.
 */
package ru.dranovik.prizrak.screens.settings.task.list;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskActionListener {
    void onTaskToggled(Task task, boolean checked);

    void onTaskSelected(Task task);

    void onTaskDeleted(Task task);
}
