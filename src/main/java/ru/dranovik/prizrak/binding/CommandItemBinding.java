/*
 * Holds the title, value and divider views of one command row. It also holds three bind targets:
 * the task item, an action listener and a status model.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.task.list.TaskActionListener;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;

public abstract class CommandItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View divider;
    public final TextView valueText;
    /**
     * Unlike the fragment bindings here, no setters are declared for these three fields, so only
     * subclasses assign them.
     */
    protected TaskItem mTask;
    protected TaskActionListener mPresenter;
    protected TaskStatusViewModel mViewModel;

    protected CommandItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, View divider, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
    }
}
