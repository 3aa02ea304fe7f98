/*
 * Binds one task row to a TaskItem, a TaskStatusViewModel and a TaskActionListener presenter. The
 * setters and the observable callbacks OR bits into dirtyFlags. executeBindings snapshots those
 * bits, recomputes only the values whose masks match and pushes them into the two text views, the
 * frame and the two check boxes. The view model's saving and available fields decide whether the
 * frame is clickable and which check box shows, while the task supplies the texts and the checked
 * state. Clicks and check changes go to the presenter with the row's Task, read at event time, and
 * are dropped while the presenter or the task is null.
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

public class CommandItemBindingImpl extends CommandItemBinding implements CheckedListener.CheckedCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the underline view is found by id, in slot 5; slots 0 to 4 hold the frame, the two
        // text views and the two check boxes.
        viewsWithIds.put(R.id.taskUnderline, 5);
    }
    // variables
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout taskFrame;
    private final CheckBox primaryCheck;
    private final CheckBox secondaryCheck;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public CommandItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CommandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the superclass is the number of observable objects this binding can
        // register, which matches local ids 0 to 3 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.taskFrame = (FrameLayout) bindings[0];
        this.taskFrame.setTag(null);
        this.primaryCheck = (CheckBox) bindings[3];
        this.primaryCheck.setTag(null);
        this.secondaryCheck = (CheckBox) bindings[4];
        this.secondaryCheck.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new CheckedListener(this, 3);
        // Click source 1 is attached to the frame and selects the task. Source 2 goes on the
        // primary check box and deletes it. The checked listener with source 3 sits on the
        // secondary check box and toggles the task.
        mCallback4 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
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
                // 128 is 0x80, a bit that every mask tested in executeBindings includes, so a full
                // refresh fills every view and attaches the listeners.
                dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateRegistration: 0 the saving field, 1 the view
        // model, 2 the task and 3 the available field. Returning true tells the binding a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedState((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTaskViewModel((TaskStatusViewModel) object, fieldId);
            case 2 :
                return onChangeTaskState((TaskItem) object, fieldId);
            case 3 :
                return onChangeEnabledState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change; marking 0x1 reruns the selection-state part of
     * executeBindings.
     */
    private boolean onChangeSelectedState(ObservableField<Boolean> TaskSelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-view-model change marks 0x2. Its field 49 maps to the selection bit 0x1 and field
     * 177 to the enabled bit 0x8, so only the views fed by that value are refreshed.
     */
    private boolean onChangeTaskViewModel(TaskStatusViewModel TaskViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 211 marks 0x20, which feeds the checked state and the value text. Field 40 marks 0x40,
     * which feeds only the title. A whole change marks 0x4 and refreshes both.
     */
    private boolean onChangeTaskState(TaskItem TaskState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(ObservableField<Boolean> TaskEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 242, 25 and 36 select the view model, the presenter and the task; any other id
        // returns false.
        if (242 == variableId) {
            setViewModel((TaskStatusViewModel) variable);
        }
        else if (25 == variableId) {
            setPresenter((TaskActionListener) variable);
        }
        else if (36 == variableId) {
            setTask((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(TaskActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 appears in no mask, so a new presenter refreshes no view; the listeners
            // read mPresenter at event time.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTask(TaskItem Task) {
        // Registers the task under local id 2 before storing it, so property changes on the new
        // item reach onChangeTaskState and the previous item stops being observed.
        updateRegistration(2, Task);
        this.mTask = Task;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setViewModel(TaskStatusViewModel ViewModel) {
        // Same as setTask, for the view model under local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean checked) {
        // sourceId is not checked because only one checked listener exists; the new state is
        // forwarded with the Task taken from the current TaskItem.
        TaskActionListener taskPresenter = mPresenter;
        TaskItem task = mTask;
        if (taskPresenter != null) {
            if (task != null) {
                taskPresenter.onTaskToggled(task.getTask(), checked);
            }
        }
    }
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                TaskActionListener taskPresenter = mPresenter;
                TaskItem task = mTask;
                if (taskPresenter != null) {
                    if (task != null) {
                        taskPresenter.onTaskSelected(task.getTask());
                    }
                }
                break;
            }
            case 2: {
                TaskActionListener taskPresenter = mPresenter;
                TaskItem task = mTask;
                if (taskPresenter != null) {
                    if (task != null) {
                        taskPresenter.onTaskDeleted(task.getTask());
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskStatusViewModel taskViewModel = mViewModel;
        TaskItem taskItem = mTask;
        // 0x8b gathers the bits that touch the view model: selection 0x1, view model 0x2, enabled
        // 0x8 and full refresh 0x80.
        long viewModelDirty = dirtyFlags & 0x8bL;
        boolean primaryCheckVisible = false;
        ObservableField<Boolean> selectionMode;
        Boolean selectionModeValue;
        boolean selecting;
        boolean notSelecting;
        boolean checkable;
        boolean frameClickable;
        if (viewModelDirty != 0L) {
            // 0x83 leaves out the enabled bit. When only the available field changed, the
            // selection values keep their false defaults here and are fetched later through bit
            // 0x200.
            if ((dirtyFlags & 0x83L) != 0L) {
                if (taskViewModel != null) {
                    selectionMode = taskViewModel.saving;
                } else {
                    selectionMode = null;
                }
                // Registers the saving field under local id 0 on each pass, so the field of a
                // replaced view model is observed instead of the old one.
                updateRegistration(0, selectionMode);
                if (selectionMode != null) {
                    selectionModeValue = selectionMode.get();
                } else {
                    selectionModeValue = null;
                }
                // safeUnbox turns a null Boolean into false. With no view model or no value, the
                // row counts as not selecting and the frame stays clickable.
                selecting = ViewDataBinding.safeUnbox(selectionModeValue);
                notSelecting = !selecting;
                frameClickable = ViewDataBinding.safeUnbox(notSelecting);
            } else {
                selectionMode = null;
                selectionModeValue = null;
                selecting = false;
                notSelecting = false;
                frameClickable = false;
            }
            ObservableField<Boolean> checkableState;
            if (taskViewModel != null) {
                checkableState = taskViewModel.available;
            } else {
                checkableState = null;
            }
            updateRegistration(3, checkableState);
            // The same null-to-false rule applies here: a missing available value means not
            // checkable, which keeps the primary check box hidden.
            checkable = ViewDataBinding.safeUnbox(checkableState != null ? checkableState.get() : null);
            if (viewModelDirty != 0L) {
                // 0x200 marks that the selection state is needed for the primary check visibility
                if (checkable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            checkable = false;
            frameClickable = false;
            selectionMode = null;
            selectionModeValue = null;
            selecting = false;
            notSelecting = false;
        }
        String taskName;
        boolean taskChecked;
        String taskItemDescription;
        // 0xe4 covers the task bits 0x4, 0x20 and 0x40 plus the full refresh. Within it, 0xa4
        // drives the checked state and the calendar time, and 0xc4 drives the days text.
        if ((0xe4L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa4L) != 0L) {
                Task task;
                if (taskItem != null) {
                    task = taskItem.getTask();
                } else {
                    task = null;
                }
                Boolean checked;
                if (task != null) {
                    checked = task.getEnabled();
                    taskName = task.getCalendarTime();
                } else {
                    taskName = null;
                    checked = null;
                }
                taskChecked = ViewDataBinding.safeUnbox(checked);
            } else {
                taskName = null;
                taskChecked = false;
            }
            // Example: with only 0x40 set, 0xa4 misses, so taskName stays null and is not applied;
            // 0xc4 matches, so the title is set from getDaysText.
            taskItemDescription = (dirtyFlags & 0xc4L) != 0L && taskItem != null ? taskItem.getDaysText() : null;
        } else {
            taskItemDescription = null;
            taskName = null;
            taskChecked = false;
        }
        // Example: if only the available field changed, the flags are 0x8 and the 0x83 branch was
        // skipped, so selecting is still false. checkable being true set 0x200, so the saving
        // field is read again here and notSelecting is right before the primary check box
        // visibility is chosen.
        if ((0x200L & dirtyFlags) != 0L) {
            if (taskViewModel != null) {
                selectionMode = taskViewModel.saving;
            }
            updateRegistration(0, selectionMode);
            selecting = ViewDataBinding.safeUnbox(selectionMode != null ? selectionMode.get() : selectionModeValue);
            notSelecting = !selecting;
        }
        long visibilityDirty = 0x8bL & dirtyFlags;
        // The primary check box shows only when the task is checkable and no selection is active;
        // otherwise primaryCheckVisible keeps its false default.
        if (visibilityDirty != 0L && checkable) {
            primaryCheckVisible = notSelecting;
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, taskItemDescription);
        }
        if ((0x83L & dirtyFlags) != 0L) {
            // The frame gets its click listener together with frameClickable, so during selection
            // it is marked not clickable. The secondary check box's visibility follows selecting
            // through BindingAdapters.toVisibility.
            ViewBindingAdapter.setOnClick(this.taskFrame, mCallback4, frameClickable);
            this.secondaryCheck.setVisibility(BindingAdapters.toVisibility(selecting));
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.primaryCheck, taskChecked);
            TextViewBindingAdapter.setText(this.valueText, taskName);
        }
        // The listeners are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.primaryCheck.setOnClickListener(mCallback2);
            this.secondaryCheck.setOnCheckedChangeListener(mCallback3);
        }
        if (visibilityDirty != 0L) {
            this.primaryCheck.setVisibility(BindingAdapters.toVisibility(primaryCheckVisible));
        }
    }
}
