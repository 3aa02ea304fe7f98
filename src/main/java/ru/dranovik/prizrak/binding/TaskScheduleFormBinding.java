/*
 * Binds a task schedule form to a TaskSettings object and the TaskScheduleFormFragment that hosts
 * it. The form has time, repeat, save and delete buttons, an enabled checkbox, a top guideline and
 * a CommandProgressDialog. The views are final and are assigned once in the constructor, after the
 * superclass has recorded the root and the observed field count. TaskSettings and the fragment are
 * set later through the abstract setters. Both are nullable and remain null until they are set.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class TaskScheduleFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button timeButton;
    @NonNull
    public final Button repeatButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final CheckBox enabledCheckBox;
    // variables
    @Nullable
    protected TaskSettings mViewModel;
    /**
     * The fragment is stored next to the settings object, so layout expressions can reach both.
     */
    @Nullable
    protected TaskScheduleFormFragment mFragment;
    protected TaskScheduleFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button timeButton
        , Button repeatButton
        , Button saveButton
        , ImageButton deleteButton
        , Guideline topGuideline
        , CommandProgressDialog progressDialog
        , CheckBox enabledCheckBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeButton = timeButton;
        this.repeatButton = repeatButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.topGuideline = topGuideline;
        this.progressDialog = progressDialog;
        this.enabledCheckBox = enabledCheckBox;
    }

    /**
     * Accepts the TaskSettings object the form reads; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable TaskSettings ViewModel);

    /**
     * Accepts the hosting fragment; null is also allowed here.
     */
    public abstract void setFragment(@Nullable TaskScheduleFormFragment Fragment);
}
