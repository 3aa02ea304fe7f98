/*
 * Binds a TaskItem to a row made of an icon, a title and a second text that shows the item's
 * time-after text. Setting the model registers it as observed field 0, so its property changes
 * come back through onFieldChange into onModelChanged, which sets one bit per property in
 * mDirtyFlags. executeBindings later takes and clears those bits and touches only the views whose
 * property changed. Every flag read and write happens under the instance lock, so setters and the
 * binding pass see consistent flags.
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

public class ItemIconTextBindingImpl extends ItemIconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the view ids that have no binding expression, each with its slot in the bindings
     * array; taskUnderline goes to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskUnderline, 4);
    }

    /**
     * Bit 0x1 marks the model as replaced, 0x2 the icon, 0x4 the title, 0x8 the time text and 0x10
     * a full invalidation; starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final TextView titleText2;

    public ItemIconTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are found: slot 0 is the root, slot 3 is the time text and slot 4 is the
        // underline, while slots 1 and 2 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemIconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2],
                (ImageView) bindings[1], (View) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tags that mapBindings used to locate the views are cleared once the views are found.
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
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
            // Assigning 0x10 instead of OR-ing it in is enough, because 0x10 is part of every mask
            // that executeBindings tests (0x1f, 0x19, 0x15, 0x13).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((TaskItem) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for the whole object and sets the model bit, which every view mask
     * includes; 213, 214 and 178 set the icon, title and time bits. Any other id returns false, so
     * no rebind is requested.
     */
    private boolean onModelChanged(TaskItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false, so the caller learns that
        // this layout lacks that variable.
        if (36 == variableId) {
            setModel((TaskItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TaskItem Model) {
        // Registration moves the observer from the previous model to this one, so changes on an
        // item that was bound earlier no longer dirty this row.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelTimeAfterText = null;
        TaskItem Model = this.viewModel;
        int modelIconRes = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title change (fieldId 214) leaves only 0x4 set; 0x4 & 0x15 is nonzero,
            // while 0x4 & 0x19 and 0x4 & 0x13 are zero, so only the title is read and set.
            if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read Model.timeAfterText
                    modelTimeAfterText = Model.getTimeAfterText();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (Model != null) {
                    // read Model.iconRes
                    modelIconRes = Model.getIconRes();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (Model != null) {
                    // read Model.title
                    modelTitle = Model.getTitle();
                }
            }
        }
        // With a null model the texts stay null and are still written, which blanks both text
        // views.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText2, modelTimeAfterText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // iconRes stays 0 when the model is null, and setImageResourceSafe receives that 0
            // unchanged.
            BindingAdapters.setImageResourceSafe(this.iconImage, modelIconRes);
        }
    }

}
