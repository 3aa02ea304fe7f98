/*
 * Binds the task schedules layout to a TaskStatusViewModel and a TasksListFragment. The view model
 * and five of its observable fields are watched through registration slots 0 to 5, each change
 * sets bits in mDirtyFlags, and executeBindings turns the set bits into card visibilities, a
 * progress container and the swipe-refresh indicator. Slots 0, 1, 2, 4 and 5 are re-registered
 * inside executeBindings from the current view model, so they follow whichever one setViewModel
 * installed. The image button and the refresh gesture reach the fragment through onItemClicked and
 * onRefresh.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.listeners.RefreshListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class TaskSchedulesBinding extends TasksListBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 20 of the bindings array are filled by resource id; the lower slots come from
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.engineStartLayout, 8);
        sViewsWithIds.put(R.id.engine_tasks_list, 9);
        sViewsWithIds.put(R.id.addEngineStartTask, 10);
        sViewsWithIds.put(R.id.enginePreheatStartLayout, 11);
        sViewsWithIds.put(R.id.preheat_tasks_list, 12);
        sViewsWithIds.put(R.id.addEnginePreheatStartTask, 13);
        sViewsWithIds.put(R.id.heaterLayout, 14);
        sViewsWithIds.put(R.id.heater_tasks_list, 15);
        sViewsWithIds.put(R.id.addHeaterTask, 16);
        sViewsWithIds.put(R.id.ventilationLayout, 17);
        sViewsWithIds.put(R.id.fan_tasks_list, 18);
        sViewsWithIds.put(R.id.addVentilationTask, 19);
        sViewsWithIds.put(R.id.progressDialog, 20);
    }

    public TaskSchedulesBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots in all; the private constructor casts each to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private final FrameLayout rootLayout;
    private final CardView engineCard;
    private final CardView preheatCard;
    private final CardView heaterCard;
    private final CardView ventilationCard;
    private final FrameLayout progressContainer;
    private final View.OnClickListener addTaskClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Pending-work mask, starting at -1 so every bit is set: 0x1, 0x2, 0x4, 0x10 and 0x20
     * re-register field slots 0, 1, 2, 4 and 5; 0x8 marks the view model replaced; 0x40 marks the
     * fragment replaced; 0x80 to 0x800 mark single view-model reads; 0x1000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    private TaskSchedulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots: slot 3 holds the view model and
        // slots 0, 1, 2, 4 and 5 hold its observable fields.
        super(bindingComponent, root, 6, (LinearLayout) bindings[13],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[19],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[8],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[18],
                (LinearLayout) bindings[14],
                (RecyclerView) bindings[15],
                (RecyclerView) bindings[12],
                (CommandProgressDialog) bindings[20],
                (SwipeRefreshLayout) bindings[2],
                (LinearLayout) bindings[17]);
        this.imageButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.engineCard = (CardView) bindings[3];
        this.engineCard.setTag(null);
        this.preheatCard = (CardView) bindings[4];
        this.preheatCard.setTag(null);
        this.heaterCard = (CardView) bindings[5];
        this.heaterCard.setTag(null);
        this.ventilationCard = (CardView) bindings[6];
        this.ventilationCard.setTag(null);
        this.progressContainer = (FrameLayout) bindings[7];
        this.progressContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        addTaskClickListener = new ClickListener(this, 1);
        refreshListener = new RefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x1000 alone; each mask tested in executeBindings contains
            // it, so every registration, read, view update and listener attachment runs.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 fetchingTasks, 1 deviceName, 2
        // deviceVersion, 3 the view model, 4 deviceModel, 5 fetchingDevice.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFetching(
                        (ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHeaterTasksText(
                        (ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEngineTasksText(
                        (ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((TaskStatusViewModel) object, fieldId);
            case 4:
                return onChangeViewModelFanTasksText(
                        (ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelRefreshing(
                        (ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Maps view-model property ids to dirty bits; several ids share a bit, and some set two.
     * fieldId 0 sets 0x8, which every read mask contains, so the whole view model is reread.
     * Example: fieldId 107 sets 0x600, which masks 0x1208 and 0x1408 pick up to reread
     * isFullyLoaded and hasDeviceModel and update the preheat and heater cards.
     */
    private boolean onChangeViewModel(TaskStatusViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x300L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x600L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in slot 1 sets 0x2 to re-register it, plus 0x100 and 0x200 to reread hasDeviceName
     * and isFullyLoaded for the engine and preheat cards.
     */
    private boolean onChangeViewModelHeaterTasksText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x302L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in slot 2 sets 0x4 to re-register it and 0x800 to reread hasDeviceVersion for the
     * ventilation card.
     */
    private boolean onChangeViewModelEngineTasksText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x804L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in slot 4 sets 0x10 to re-register it, plus 0x200 and 0x400 to refresh the preheat
     * and heater cards.
     */
    private boolean onChangeViewModelFanTasksText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x610L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in slot 0 sets 0x1 to re-register it and 0x80 to reread isFetching for the progress
     * container and the refresh indicator.
     */
    private boolean onChangeViewModelFetching(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x81L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in slot 5 sets 0x20 to re-register it and 0x80 to reread isFetching.
     */
    private boolean onChangeViewModelRefreshing(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0xa0L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (242 == variableId) {
            setViewModel((TaskStatusViewModel) variable);
        } else if (127 == variableId) {
            setFragment((TasksListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onRefresh(int index) {
        TasksListFragment listFragment_ = listFragment;
        if (listFragment_ != null) {
            listFragment_.reloadTasks();
        }
    }

    @Override
    public void setFragment(TasksListFragment Fragment) {
        // Bit 0x40 is in no mask that executeBindings tests; the fragment is read only when a
        // click or a refresh arrives.
        this.listFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TaskStatusViewModel ViewModel) {
        // Observes the new view model in slot 3. Setting 0x8, which every read mask contains,
        // makes the next pass re-register slots 0, 1, 2, 4 and 5 on the new view model's fields,
        // or on null when it is null.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View item) {
        // callbackId is not checked, so any click routed here stops tasks; only the image button's
        // listener uses this callback.
        TasksListFragment listFragment = this.listFragment;
        boolean listFragmentJavaLangObjectNull = (listFragment) != (null);
        if (listFragmentJavaLangObjectNull) {
            listFragment.stopTasks();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask in one locked step so bits set during the pass survive for
            // the next; the constant evaluates to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0 & 0x3 & 0x1fff;
        }
        TaskStatusViewModel viewModel = this.viewModel;
        boolean viewModelHasPreheatTasks = false;
        boolean viewModelHasFanTasks = false;
        boolean viewModelHasHeaterTasks = false;
        boolean viewModelFetching = false;
        boolean viewModelHasEngineTasks = false;
        // 0x1fbf is every bit except the fragment bit 0x40.
        if ((dirtyFlags & 0x1fbfL) != 0) {

            if ((dirtyFlags & 0x1408L) != 0) {
                // read ViewModel.hasFanTasks()
                viewModelHasFanTasks = ((viewModel) != (null)) ? viewModel.hasDeviceModel() : false;
            }
            // observe the view model's observable fields
            if ((dirtyFlags & 0x1009L) != 0) {
                // updateRegistration swaps the observed field in a slot, and passing null drops
                // it, so field changes keep reaching onFieldChange after the view model is
                // replaced.
                updateRegistration(0, ((viewModel) != (null)) ? viewModel.fetchingTasks : null);
            }
            if ((dirtyFlags & 0x100aL) != 0) {
                updateRegistration(1, ((viewModel) != (null)) ? viewModel.deviceName : null);
            }
            if ((dirtyFlags & 0x100cL) != 0) {
                updateRegistration(2, ((viewModel) != (null)) ? viewModel.deviceVersion : null);
            }
            if ((dirtyFlags & 0x1018L) != 0) {
                updateRegistration(4, ((viewModel) != (null)) ? viewModel.deviceModel : null);
            }
            if ((dirtyFlags & 0x1208L) != 0) {
                // read ViewModel.hasPreheatTasks()
                viewModelHasPreheatTasks = ((viewModel) != (null)) ? viewModel.isFullyLoaded() : false;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read ViewModel.hasEngineTasks()
                viewModelHasEngineTasks = ((viewModel) != (null)) ? viewModel.hasDeviceVersion() : false;
            }
            if ((dirtyFlags & 0x1108L) != 0) {
                // read ViewModel.hasHeaterTasks()
                viewModelHasHeaterTasks = ((viewModel) != (null)) ? viewModel.hasDeviceName() : false;
            }
            if ((dirtyFlags & 0x1028L) != 0) {
                updateRegistration(5, ((viewModel) != (null)) ? viewModel.fetchingDevice : null);
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                // read ViewModel.isFetching()
                viewModelFetching = ((viewModel) != (null)) ? viewModel.isFetching() : false;
            }
        }

        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.imageButton.setOnClickListener(addTaskClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        // Each card's visibility follows one view-model check: engineCard hasDeviceName(),
        // preheatCard isFullyLoaded(), heaterCard hasDeviceModel(), ventilationCard
        // hasDeviceVersion(); a null view model gives false for all of them.
        if ((dirtyFlags & 0x1108L) != 0) {
            this.engineCard.setVisibility(BindingAdapters.visibility(viewModelHasHeaterTasks));
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            this.preheatCard.setVisibility(BindingAdapters.visibility(viewModelHasPreheatTasks));
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.heaterCard.setVisibility(BindingAdapters.visibility(viewModelHasFanTasks));
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.ventilationCard.setVisibility(BindingAdapters.visibility(viewModelHasEngineTasks));
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            // isFetching() drives both the progress container and the swipe-refresh indicator, so
            // the spinner stops once the view model reports it is no longer fetching.
            this.progressContainer.setVisibility(BindingAdapters.visibility(viewModelFetching));
            this.refreshLayout.setRefreshing(viewModelFetching);
        }
    }
}
