/*
 * Abstract base for a task row binding. It keeps the underline view passed in at construction and
 * three protected variables: the listener, the TaskItem and the TaskStatusViewModel.
 * TaskItemBindingImpl assigns these in its setters and reads them while binding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.task.list.TaskActionListener;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;

public abstract class TaskItemBinding extends ViewDataBinding {
    public final View underline;

    protected TaskActionListener listener;

    protected TaskItem task;

    protected TaskStatusViewModel taskItemState;

    protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View underline
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.underline = underline;
    }
}
