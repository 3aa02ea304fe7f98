/*
 * Binds an info item's title, icon, subtitle and value views to one TaskItem kept in the item
 * field. The TaskItem is registered as an observable under local id 0. Each of its field
 * notifications sets its own dirty bit, and the next executeBindings re-reads only the getters
 * whose masks include that bit. Replacing the item through setStats marks all four views dirty.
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

public class TrackStatsBinding extends ItemInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 whole item, 0x2 field 213, 0x4 field 214, 0x8 field 153, 0x10 field 171, 0x20 full
     * rebind; the constructor's invalidateAll replaces the all-ones start value with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;

    public TrackStatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Any field id other than these five returns false, and the change is ignored.
     */
    private boolean onChangeStatsModel(TaskItem object, int fieldId) {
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
        } else if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsModel((TaskItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 36 is the same id setStats passes to notifyPropertyChanged; any other id returns
        // false.
        if (36 == variableId) {
            setStats((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(TaskItem stats) {
        // Registering under local id 0 replaces the previous item's registration, so only the
        // current item's changes reach onChangeStatsModel.
        updateRegistration(0, stats);
        this.item = stats;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String statsTimeBeforeText = null;
        int statsIconRes = 0;
        String statsTimePeriodText = null;
        String statsTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskItem stats = this.item;
        // 0x3f covers every bit, so any set bit enters this block; for example field 213 sets 0x2,
        // and of the inner masks only 0x23 contains it, so only the icon resource is read and
        // applied.
        if ((dirtyFlags & 0x3fL) != 0) {




            if ((dirtyFlags & 0x23L) != 0) {

                // With a null item each local keeps its default, so the text views receive null
                // and the icon adapter receives 0.
                if (stats != null) {
                    // read stats.iconRes
                    statsIconRes = stats.getIconRes();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (stats != null) {
                    // read stats.timeBeforeText
                    statsTimeBeforeText = stats.getTimeBeforeText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (stats != null) {
                    // read stats.timePeriodText
                    statsTimePeriodText = stats.getTimePeriodText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (stats != null) {
                    // read stats.title
                    statsTitle = stats.getTitle();
                }
            }
        }
        // Each write uses the same mask as the read above, so a view is written only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.title, statsTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            BindingAdapters.setImageResourceSafe(this.icon, statsIconRes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, statsTimeBeforeText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.value, statsTimePeriodText);
        }
    }

    private TrackStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View 5 is located by its id rather than a binding tag, and it is handed to the
        // superclass without clearing its tag or binding a value to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskUnderline, 5);
    }

}
