/*
 * Shows TaskItem rows in a list and picks a row layout from each task's type and run-once flag;
 * any other item makes layout lookup throw.
 */
package ru.dranovik.prizrak.screens.tasks.adapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskAdapter extends ObjectListAdapter {

    public TaskAdapter(List<TaskItem> items) {
        // The items are copied into a new array here, so later changes to the caller's list are
        // not seen by the adapter.
        super(items.toArray());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
    }

    @Override
    public int getItemLayout(int position) {
        final Object item = getItem(position);
        if (item instanceof TaskItem) {
            Task task = ((TaskItem) item).getTask();

            // Checks run in order: Schedule first, then Timer with runOnce true, then any other
            // Timer; a null runOnce counts as a repeating timer.
            if ("Schedule".equals(task.getType())) {
                return R.layout.item_task_schedule_widget;
            } else if ("Timer".equals(task.getType()) && task.getRunOnce() != null && task.getRunOnce()) {
                return R.layout.item_task_timer_run_once_widget;
            } else if ("Timer".equals(task.getType())) {
                return R.layout.item_task_timer_widget;
            }

        }
        // TaskItem factories keep only Schedule and Timer tasks, so this is reached only for other
        // types or for non-TaskItem objects.
        throw new IllegalArgumentException("unknown item type " + item);
    }
}
