/*
 * Shows TaskItem rows in a list, picking a layout from each task's type and run-once flag. It
 * hands every bound row the shared action listener and status model.
 */
package ru.dranovik.prizrak.screens.settings.task.list;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskListAdapter extends ObjectListAdapter {
    private TaskActionListener listener;
    private TaskStatusViewModel model;

    public TaskListAdapter(TaskActionListener listener, TaskStatusViewModel model, List<TaskItem> items) {
        // The list is turned into an array here, so the adapter works from that array rather than
        // from the list passed in.
        super(items.toArray());
        this.listener = listener;
        this.model = model;
    }

    @Override
    protected void bindItem(BindingViewHolder viewHolder, int position, List payloads) {
        // The base class binds the row first; the listener and model are then set again on every
        // bind.
        super.bindItem(viewHolder, position, payloads);
        // Binding variable ids of the listener and the model
        viewHolder.binding.setVariable(25, listener);
        viewHolder.binding.setVariable(242, model);
    }

    @Override
    public int getItemLayout(int position) {
        Object item = getItem(position);
        if (item instanceof TaskItem) {
            Task task = ((TaskItem) item).getTask();
            if ("Schedule".equals(task.getType())) {
                return R.layout.item_task_schedule;
            } else if ("Timer".equals(task.getType()) && task.getRunOnce() != null && task.getRunOnce()) {
                return R.layout.item_task_timer_run_once;
            } else if ("Timer".equals(task.getType())) {
                return R.layout.item_task_timer;
            }
        }
        throw new IllegalArgumentException("unknown item type " + item);
    }
}
