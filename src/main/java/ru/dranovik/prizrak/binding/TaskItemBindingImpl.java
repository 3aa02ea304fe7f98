/*
 * Binds a task row made of a title text, two checkboxes and a clickable container, driven by a
 * TaskStatusViewModel, a TaskItem and a TaskActionListener. Setters and onFieldChange only record
 * bits in dirtyFlags under the object lock and request a rebind. executeBindings then takes and
 * clears those bits and updates just the views whose masks they hit. The model's saving and
 * available fields are observed separately, registered during executeBindings rather than in the
 * setter. Clicks and check changes come back through onItemClicked and onItemChecked, which
 * forward the current task to the listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.CheckedListener;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.task.list.TaskActionListener;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskItemBindingImpl extends TaskItemBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the taskUnderline id to slot 4, so mapBindings places that view at bindings[4],
        // which the constructor passes up as underline.
        sViewsWithIds.put(R.id.taskUnderline, 4);
    }
    // views
    private final FrameLayout container;
    private final TextView title;
    private final CheckBox checkBox1;
    private final CheckBox checkBox2;
    // listeners
    private final View.OnClickListener secondClickListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener firstClickListener;

    /**
     * All bits set until invalidateAll replaces them with 0x80 at the end of construction.
     */
    private long dirtyFlags = -1;

    public TaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the four views at indices 0 to 3 plus the underline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 saving, 1 available, 2 the view model, 3 the task, matching the
        // updateRegistration calls below.
        super(bindingComponent, root, 4
                , (View) bindings[4]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.checkBox1 = (CheckBox) bindings[2];
        this.checkBox1.setTag(null);
        this.checkBox2 = (CheckBox) bindings[3];
        this.checkBox2.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickListener(this, 2);
        this.checkedChangeListener = new CheckedListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        // Listeners exist before this call, so the first binding pass, which attaches them under
        // bit 0x80, never attaches null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask executeBindings tests, so a full invalidation
            // refreshes all views and attaches the listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedState((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledState((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTaskViewModel((TaskStatusViewModel) object, fieldId);
            case 3 :
                return onChangeTaskState((TaskItem) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 sits in masks 0x87 and 0x85, so a saving change updates container clickability,
     * checkBox2 visibility and checkBox1 visibility.
     */
    private boolean onChangeSelectedState(ObservableField<Boolean> SelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in 0x87, so this recomputes checkBox1 visibility but leaves the container
     * and checkBox2 alone.
     */
    private boolean onChangeEnabledState(ObservableField<Boolean> EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 49 sets the same bit as a saving change and 177 the same as an available change;
     * id 0 marks the whole model as changed and sets 0x4.
     */
    private boolean onChangeTaskViewModel(TaskStatusViewModel TaskViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 (id 178) reaches only the title update under 0xa8 and 0x40 (id 211) only the checkBox1
     * update under 0xc8; 0x8 hits both.
     */
    private boolean onChangeTaskState(TaskItem TaskState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (242 == variableId) {
            setViewModel((TaskStatusViewModel) variable);
        }
        else if (25 == variableId) {
            setListener((TaskActionListener) variable);
        }
        else if (36 == variableId) {
            setTask((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TaskStatusViewModel ViewModel) {
        // Registration moves the observer to the new model, but its saving and available fields
        // are registered later, in executeBindings.
        updateRegistration(2, ViewModel);
        this.taskItemState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    /**
     * Not observed, and 0x10 appears in no mask, so this rebind changes no view; the callbacks
     * read this.listener at event time.
     */
    public void setListener(TaskActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTask(TaskItem Task) {
        // Bit 0x8 falls in 0xa8 and 0xc8, so a new task refreshes both the title and checkBox1's
        // checked state.
        updateRegistration(3, Task);
        this.task = Task;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local snapshots keep the pass consistent if a setter replaces a field meanwhile; that
        // setter's bit stays set for the next pass.
        TaskStatusViewModel taskItemState = this.taskItemState;
        TaskItem task = this.task;
        // 0x87 covers saving, available, the model and the full-refresh bit: any of them forces
        // enabled to be recomputed.
        long stateDirtyFlags = dirtyFlags & 0x87L;
        boolean checkBox1Visible = false;
        ObservableField<Boolean> savingGet;
        Boolean savingValue;
        boolean saving;
        boolean savingnotS;
        boolean enabled;
        boolean containerClickable;
        if (stateDirtyFlags != 0) {
            // safeUnbox turns a missing model or field into false, so with a null taskItemState
            // saving is false and containerClickable true.
            if ((dirtyFlags & 0x85L) != 0) {
                if (taskItemState != null) {
                    savingGet = taskItemState.saving;
                } else {
                    savingGet = null;
                }
                // Re-registering each pass moves the slot 0 observer to whichever saving field the
                // current model holds, or drops it when null.
                updateRegistration(0, savingGet);
                if (savingGet != null) {
                    savingValue = savingGet.get();
                } else {
                    savingValue = null;
                }
                saving = ViewDataBinding.safeUnbox(savingValue);
                savingnotS = !saving;
                containerClickable = ViewDataBinding.safeUnbox(savingnotS);
            } else {
                // Reached when only 0x2 is dirty; these false placeholders are not applied to the
                // container or checkBox2, whose update needs 0x85.
                savingGet = null;
                savingValue = null;
                saving = false;
                savingnotS = false;
                containerClickable = false;
            }
            ObservableField<Boolean> enabledState;
            if (taskItemState != null) {
                enabledState = taskItemState.available;
            } else {
                enabledState = null;
            }
            // Slot 1 follows the current available field the same way slot 0 follows saving.
            updateRegistration(1, enabledState);
            enabled = ViewDataBinding.safeUnbox(enabledState != null ? enabledState.get() : null);
            if (stateDirtyFlags != 0) {
                // 0x200 and 0x100 exist only in this local copy and are never written back; 0x200
                // marks that saving is still needed for checkBox1.
                if (enabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            enabled = false;
            containerClickable = false;
            savingGet = null;
            savingValue = null;
            saving = false;
            savingnotS = false;
        }
        String taskName;
        boolean taskEnabled;
        if ((dirtyFlags & 0xe8L) != 0) {
            // The title takes getTimeAfterText, and null when there is no task.
            taskName = (dirtyFlags & 0xa8L) != 0 && task != null ? task.getTimeAfterText() : null;
            if ((dirtyFlags & 0xc8L) != 0) {
                Task taskTask;
                if (task != null) {
                    taskTask = task.getTask();
                } else {
                    taskTask = null;
                }
                // A null task, null getTask() or null getEnabled() all leave checkBox1 unchecked.
                taskEnabled = ViewDataBinding.safeUnbox(taskTask != null ? taskTask.getEnabled() : null);
            } else {
                taskEnabled = false;
            }
        } else {
            taskEnabled = false;
            taskName = null;
        }
        // saving is only needed here when enabledState is set, as it then decides checkBox1's visibility
        if ((dirtyFlags & 0x200L) != 0) {
            if (taskItemState != null) {
                savingGet = taskItemState.saving;
            }
            updateRegistration(0, savingGet);
            saving = ViewDataBinding.safeUnbox(savingGet != null ? savingGet.get() : savingValue);
            savingnotS = !saving;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x87L;
        // Example: available true and saving false shows checkBox1; saving true or available false
        // hides it.
        if (visibilityDirtyFlags != 0 && enabled) {
            checkBox1Visible = savingnotS;
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Container clicks go to firstClickListener (position 1) only while not saving.
            ViewBindingAdapter.setOnClick(this.container, this.firstClickListener, containerClickable);
            // checkBox2's visibility follows saving itself, the opposite condition to the
            // container's clickability.
            this.checkBox2.setVisibility(BindingAdapters.visibility(saving));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.title, taskName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, taskEnabled);
        }
        // Listeners never change after construction, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.checkBox1.setOnClickListener(this.secondClickListener);
            this.checkBox2.setOnCheckedChangeListener(this.checkedChangeListener);
        }
        if (visibilityDirtyFlags != 0) {
            // Runs last so it uses the saving value fixed up under 0x200.
            this.checkBox1.setVisibility(BindingAdapters.visibility(checkBox1Visible));
        }
    }
    // Listeners
    @Override
    public final void onItemClicked(int position, View v) {
        // Fields are read when the event fires, so the listener and task in place at that moment
        // are used; if either is null the event is dropped.
        TaskActionListener listener = this.listener;
        TaskItem taskItem = this.task;
        boolean listenersNotNull = false;
        switch(position) {
            // Position 1 comes from the container's click listener and passes the task to
            // onTaskSelected.
            case 1: {

                listenersNotNull = (listener != null) && (taskItem != null);


                if (listenersNotNull) {



                    listener.onTaskSelected(taskItem.getTask());
                }
                break;
            }
            // Position 2 comes from checkBox1's click listener and passes the task to
            // onTaskDeleted.
            case 2: {

                listenersNotNull = (listener != null) && (taskItem != null);


                if (listenersNotNull) {



                    listener.onTaskDeleted(taskItem.getTask());
                }
                break;
            }
        }
    }
    @Override
    public final void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        TaskActionListener listener = this.listener;
        TaskItem taskItem = this.task;
        boolean listenersNotNull = false;

        listenersNotNull = (listener != null) && (taskItem != null);


        if (listenersNotNull) {




            listener.onTaskToggled(taskItem.getTask(), isChecked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskItemState.saving
        flag 1 (0x2L): taskItemState.enabledState
        flag 2 (0x4L): taskItemState
        flag 3 (0x8L): task
        flag 4 (0x10L): listener
        flag 5 (0x20L): task.name
        flag 6 (0x40L): task.task
        flag 7 (0x80L): null
        flag 8 (0x100L): enabledState ? ... : false
        flag 9 (0x200L): enabledState ? !saving : ...
    flag mapping end*/
}
