/*
 * Shows one task row: a TaskItem's days text, calendar time, title and status icon go into three
 * TextViews and an ImageView. The TaskItem is observed under local id 0, and each of its property
 * changes sets one dirty bit. executeBindings takes and clears the bits, recomputes only the
 * affected values and writes them. Bit 0x20 forces every value to refresh.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class InfoRowBindingImpl extends InfoRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * taskUnderline is found by id into slot 5 and passed to the superclass as a plain View with
     * no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.taskUnderline, 5);
    }


    // views
    private final FrameLayout rootLayout;

    // outstanding pending binding requests
    private long mDirtyFlags = -1L;

    public InfoRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5: the root, the icon, three texts and the underline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local id, 0, used for the TaskItem.
        super(bindingComponent, root, 1
, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]
, (View) bindings[5], (TextView) bindings[4]
);
        this.firstText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.icon.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20, which every mask in executeBindings (0x29,
                // 0x25, 0x23, 0x31) contains, so all four views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new item under local id 0 and sets bit 0x1, which every value mask contains, so
     * replacing the item refreshes all four views.
     */
    public void setViewModel(TaskItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((TaskItem) object, fieldId);
        }
        return false;
    }

    // marks the dirty flag of the changed property of the view model
    private boolean onViewModelFieldChange(TaskItem ViewModel, int fieldId) {
        // Each property id maps to one view: 213 sets 0x2 for the icon (mask 0x23), 214 sets 0x4
        // for secondText (0x25), 40 sets 0x8 for firstText (0x29), 211 sets 0x10 for thirdText
        // (0x31). Id 0 sets 0x1 and refreshes all of them; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 213: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 214: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 211: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts default to null and the icon id to 0, so a null item clears the texts and passes 0
        // as the icon resource.
        java.lang.String viewModelDate = null;
        int viewModelStatusIconResId = 0;
        TaskItem viewModel = this.viewModel;
        Task viewModelTask = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelTaskTitle = null;

        // 0x3f covers every bit this binding sets, from 0x1 through the full-refresh 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        viewModelDate = viewModel.getDaysText();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        viewModelStatusIconResId = viewModel.getIconRes();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelTask = viewModel.getTask();
                    }


                    // The title is read from the item only when the item has a task, so an item
                    // without a task shows a null title.
                    if (viewModelTask != null) {
                        viewModelTaskTitle = viewModel.getTitle();
                    }
            }
            // secondText shows the calendar time of the item's task.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        viewModelStatus = viewModel.getTask().getCalendarTime();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelDate);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelStatus);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Gets 0 when there is no item; setImageResourceSafe receives that value as is.
            BindingAdapters.setImageResourceSafe(this.icon, viewModelStatusIconResId);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Written on the same mask that chose whether to read the title, so a stale title is
            // never kept after its bits change.
            TextViewBindingAdapter.setText(this.thirdText, viewModelTaskTitle);
        }
    }
}
