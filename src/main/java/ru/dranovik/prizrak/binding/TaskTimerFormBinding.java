/*
 * Holds final references to a timer form's views: start, stop and reset buttons, an edit image
 * button, two mode radio buttons, a timer text, a guideline and a CommandProgressDialog. It
 * declares a TaskTimerFormFragment and a TimerTaskSettings that a subclass assigns through
 * setFragment and setViewModel. Nothing here reacts to the variables; any rebinding lives in the
 * subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class TaskTimerFormBinding extends ViewDataBinding {

    protected TaskTimerFormFragment fragment;

    public final Button startButton;

    public final Button stopButton;

    public final Button resetButton;

    public final ImageButton editButton;

    public final Guideline guideline;

    public final RadioButton modeRadio1;

    public final CommandProgressDialog progressDialog;

    public final TextView timerText;

    public final RadioButton modeRadio2;

    /**
     * Only the subclass's setViewModel writes it.
     */
    protected TimerTaskSettings viewModel;

    /**
     * Three Button parameters come first and the two RadioButtons are split by other arguments, so
     * start, stop, reset and the two modes must be passed exactly in this order; a mix-up still
     * compiles.
     */
    protected TaskTimerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button startButton,
                                   Button stopButton,
                                   Button resetButton,
                                   ImageButton editButton,
                                   Guideline guideline,
                                   RadioButton modeRadio1,
                                   CommandProgressDialog progressDialog,
                                   TextView timerText,
                                   RadioButton modeRadio2
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.startButton = startButton;
        this.stopButton = stopButton;
        this.resetButton = resetButton;
        this.editButton = editButton;
        this.guideline = guideline;
        this.modeRadio1 = modeRadio1;
        this.progressDialog = progressDialog;
        this.timerText = timerText;
        this.modeRadio2 = modeRadio2;
    }

    public abstract void setFragment(TaskTimerFormFragment fragment);

    public abstract void setViewModel(TimerTaskSettings viewModel);

}
