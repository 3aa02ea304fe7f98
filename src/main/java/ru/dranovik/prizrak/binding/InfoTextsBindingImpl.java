/*
 * Binds a task list row. Two text lines and the first checkbox's checked state come from a
 * TaskItem. The frame's clickability and both checkboxes' visibility come from the saving and
 * available fields of a TaskStatusViewModel. Clicks and check changes go to a TaskActionListener.
 * Setters and observable callbacks OR bits into mDirtyFlags under the lock. executeBindings then
 * takes and clears those bits and updates only the views whose masks match. Registration slots 0–3
 * link saving, the status model, the item and available to onFieldChange, so observable changes
 * set the same bits the setters do.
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

public class InfoTextsBindingImpl extends InfoTextsBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only taskUnderline needs an id mapping, to slot 5. The other views are found through their
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskUnderline, 5);
    }

    /**
     * Bit layout: 0x1 saving field, 0x2 status model replaced, 0x4 item replaced or changed, 0x8
     * available field, 0x10 actionHandler, 0x20/0x40/0x80 item fields 153/171/211, 0x100 full
     * rebind. 0x200 and 0x400 are set only inside executeBindings, for available false and true.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout frame;
    private final CheckBox primaryCheck;
    private final CheckBox secondaryCheck;
    private final View.OnClickListener primaryClickListener;
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;
    private final View.OnClickListener frameClickListener;

    public InfoTextsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private InfoTextsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable registration slots, 0 to 3, that onFieldChange
        // handles.
        super(bindingComponent, view, 4
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.primaryCheck = (CheckBox) bindings[3];
        this.primaryCheck.setTag(null);
        this.secondaryCheck = (CheckBox) bindings[4];
        this.secondaryCheck.setTag(null);
        this.firstTitleText.setTag(null);
        this.secondTitleText.setTag(null);

        setRootTag(view);

        // Each listener's integer is the sourceID passed back to the callbacks: 1 for the frame
        // and 2 for primaryCheck in onItemClicked, and 3 for the checked listener.
        this.primaryClickListener = new ClickListener(this, 2);
        this.checkChangeListener = new CheckedListener(this, 3);
        this.frameClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view mask in executeBindings, so a full invalidation
            // refreshes every view and also attaches the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 saving, 1 status model, 2 item, 3
        // available. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onFlagAChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onStatusChanged((TaskStatusViewModel) object, fieldId);
            case 2:
                return onItemChanged((TaskItem) object, fieldId);
            case 3:
                return onFlagBChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (242 == variableId) {
            setFlags((TaskStatusViewModel) variable);
        } else if (25 == variableId) {
            setActionHandler((TaskActionListener) variable);
        } else if (36 == variableId) {
            setItemModel((TaskItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onFlagAChanged(ObservableField<Boolean> primaryChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagBChanged(ObservableField<Boolean> taskAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 means the whole model changed. Ids 49 and 177 map to the same bits as the saving
     * and available callbacks, so either route recomputes the same views.
     */
    private boolean onStatusChanged(TaskStatusViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 49: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 177: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each item field maps to one view bit: 153 to 0x20 (second line), 171 to 0x40 (first line),
     * 211 to 0x80 (primaryCheck checked state). Field 0 sets 0x4, which all three masks include.
     */
    private boolean onItemChanged(TaskItem taskItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 153: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 211: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceID, View view) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        TaskActionListener actionHandler = this.actionHandler;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        TaskItem item = this.itemModel;

        // Source 1 is the frame and selects the task; source 2 is primaryCheck and deletes it.
        // Either action is skipped when the handler or the item is null. The fields are copied to
        // locals once, so a setter on another thread cannot change them between the check and the
        // call.
        switch (sourceID) {
            case 1: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // actionHandler != null && item != null
                itemJavaLangObjectNull = (actionHandlerJavaLangObjectNull) && (itemJavaLangObjectNull);

                if (itemJavaLangObjectNull) {
                    actionHandler.onTaskSelected(item.getTask());

                }
                break;
            }
            case 2: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // actionHandler != null && item != null
                itemJavaLangObjectNull = (actionHandlerJavaLangObjectNull) && (itemJavaLangObjectNull);

                if (itemJavaLangObjectNull) {
                    actionHandler.onTaskDeleted(item.getTask());

                }
                break;
            }
        }
    }

    /**
     * Fired by secondaryCheck's change listener. sourceID is not checked because only one checked
     * listener exists. The new state goes to the handler with the item's task only when both are
     * set.
     */
    @Override
    public final void onItemChecked(int sourceID, CompoundButton view, boolean isChecked) {
        // localize variables for thread safety
        // actionHandler
        TaskActionListener actionHandler = this.actionHandler;
        // item
        TaskItem item = this.itemModel;
        // actionHandler != null && item != null
        boolean handlerAndItemNotNull = (actionHandler != null) && (item != null);

        if (handlerAndItemNotNull) {
            actionHandler.onTaskToggled(item.getTask(), isChecked);
        }
    }

    /**
     * Handles clicks and check events in list items
     */
    public void setActionHandler(TaskActionListener actionHandler) {
        // Bit 0x10 is in no mask in executeBindings, so a new handler changes no view. The click
        // callbacks read the field when the click happens.
        this.actionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Binds Task data to a list item
     */
    public void setItemModel(TaskItem itemModel) {
        // Replaces the listener in slot 2, so only the current item's property changes reach
        // onItemChanged.
        updateRegistration(2, itemModel);
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Binds Task flags to list view
     */
    public void setFlags(TaskStatusViewModel flags) {
        // Replaces the listener in slot 1. The model's nested saving and available fields are
        // registered later, in executeBindings.
        updateRegistration(1, flags);
        this.statusViewModel = flags;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field access
        TaskStatusViewModel model = this.statusViewModel;
        TaskItem item = this.itemModel;
        // 0x10b covers full rebind, available, status model and saving, since any of them can
        // change primaryCheck's visibility.
        long statusFlags = dirtyFlags & 0x10bL;
        // model.available && !model.checked
        boolean primaryCheckVisible = false;
        // model.checked
        ObservableField<Boolean> modelChecked;
        // model.checked.get()
        Boolean modelCheckedGet;
        boolean checked;
        boolean notChecked;
        boolean available;
        boolean frameClickable;
        if (statusFlags != 0) {
            // Saving is read only when it, the model or a full rebind is dirty. safeUnbox turns a
            // missing value into false, so a null model gives checked false and a clickable frame.
            if ((dirtyFlags & 0x103L) != 0) {
                if (model != null) {
                    modelChecked = model.saving;
                } else {
                    modelChecked = null;
                }
                updateRegistration(0, modelChecked);
                if (modelChecked != null) {
                    modelCheckedGet = modelChecked.get();
                } else {
                    modelCheckedGet = null;
                }
                checked = ViewDataBinding.safeUnbox(modelCheckedGet);
                notChecked = !checked;
                frameClickable = ViewDataBinding.safeUnbox(notChecked);
            } else {
                modelChecked = null;
                modelCheckedGet = null;
                checked = false;
                notChecked = false;
                frameClickable = false;
            }
            // model.available
            ObservableField<Boolean> modelAvailable;
            if (model != null) {
                modelAvailable = model.available;
            } else {
                modelAvailable = null;
            }
            // Registering slot 3 on each pass keeps the listener on the current model's available
            // field.
            updateRegistration(3, modelAvailable);
            available = ViewDataBinding.safeUnbox(modelAvailable != null ? modelAvailable.get() : null);
            // Records which way available went; 0x400 triggers the second read of saving below.
            if (statusFlags != 0) {
                if (available) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            available = false;
            frameClickable = false;
            modelChecked = null;
            modelCheckedGet = null;
            checked = false;
            notChecked = false;
        }
        String firstLine;
        String secondLine;
        boolean taskEnabled;
        // 0x1e4 covers full rebind, item replaced and the three item fields. Each line below
        // narrows this to its own field bit plus 0x100 and 0x4.
        if ((0x1e4L & dirtyFlags) != 0) {
            firstLine = (dirtyFlags & 0x144L) != 0 && item != null ? item.getTimeBeforeText() : null;
            secondLine = (dirtyFlags & 0x124L) != 0 && item != null ? item.getTimePeriodText() : null;
            if ((dirtyFlags & 0x184L) != 0) {
                Task task;
                if (item != null) {
                    task = item.getTask();
                } else {
                    task = null;
                }
                // A null item, task or enabled value gives false, which leaves primaryCheck
                // unchecked.
                taskEnabled = ViewDataBinding.safeUnbox(task != null ? task.getEnabled() : null);
            } else {
                taskEnabled = false;
            }
        } else {
            taskEnabled = false;
            firstLine = null;
            secondLine = null;
        }
        // checked state is needed again when the task is available
        if ((0x400L & dirtyFlags) != 0) {
            // Example: only available turns true, so dirty is 0x8. The first block skipped reading
            // saving and left notChecked false. Without this read, primaryCheck would stay hidden
            // even when saving is false.
            if (model != null) {
                modelChecked = model.saving;
            }
            updateRegistration(0, modelChecked);
            checked = ViewDataBinding.safeUnbox(modelChecked != null ? modelChecked.get() : modelCheckedGet);
            notChecked = !checked;
        }
        long visibilityFlags = 0x10bL & dirtyFlags;
        // primaryCheckVisible becomes true only when the task is available and not saving;
        // otherwise it stays false.
        if (visibilityFlags != 0 && available) {
            primaryCheckVisible = notChecked;
        }
        // batch finished
        if ((0x103L & dirtyFlags) != 0) {
            // The frame accepts clicks only while saving is false.
            ViewBindingAdapter.setOnClick(this.frame, frameClickListener, frameClickable);
            this.secondaryCheck.setVisibility(BindingAdapters.visibility(checked));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.primaryCheck, taskEnabled);
        }
        // Listeners are attached only on a full rebind (0x100), such as the one the constructor
        // schedules.
        if ((0x100L & dirtyFlags) != 0) {
            this.primaryCheck.setOnClickListener(primaryClickListener);
            this.secondaryCheck.setOnCheckedChangeListener(checkChangeListener);
        }
        if (visibilityFlags != 0) {
            this.primaryCheck.setVisibility(BindingAdapters.visibility(primaryCheckVisible));
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.firstTitleText, firstLine);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.secondTitleText, secondLine);
        }
    }

}
