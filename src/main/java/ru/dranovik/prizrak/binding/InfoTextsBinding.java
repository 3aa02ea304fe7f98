/*
 * Binds a layout with one info view and two title texts to a task item, a task action listener and
 * a task status view model. The three variables are protected and nullable, and this class
 * declares no setters for them, so only subclasses can assign them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.task.list.TaskActionListener;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;

public abstract class InfoTextsBinding extends ViewDataBinding {
    @Nullable
    protected TaskItem itemModel;
    @Nullable
    protected TaskActionListener actionHandler;
    @Nullable
    protected TaskStatusViewModel statusViewModel;
    /**
     * The view fields are final and set by the constructor, while the variables above can change
     * after construction.
     */
    @NonNull
    public final View firstInfoView;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final TextView secondTitleText;
    protected InfoTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstInfoView
        , TextView firstTitleText
        , TextView secondTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInfoView = firstInfoView;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
    }
}
