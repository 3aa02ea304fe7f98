/*
 * Binds the about-application screen's views to an AboutApplicationFragment and sends their clicks
 * to it. The constructor captures the views from the inflated root and builds six ClickListener
 * callbacks with source ids 1 to 6. It then calls invalidateAll, whose dirty bit makes the first
 * executeBindings attach those callbacks to the logo, the website row, the three labels and the
 * title. Each click arrives in onItemClicked, which reads mFragment at that moment, so setFragment
 * only stores the fragment. The dirty flags are read and written only under the object's lock.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;

public class AboutApplicationBinding extends AboutApplicationFragmentBinding implements
    ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two view ids to fixed slots in the bindings array: R.id.back's view lands in slot 7 and
     * the version text in slot 8, after the slots 0 to 6 used by the other views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.back, 7);
        viewsWithIds.put(R.id.application_version, 8);
    }
    // variables
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final ImageView logoImage2;
    private final LinearLayout websiteLayout;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Builds a 9-slot view array from the root with mapBindings, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public AboutApplicationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes,
            viewsWithIds));
    }

    private AboutApplicationBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slots 8, 7 and 1 go to the superclass fields, titleText among them; the remaining slots
        // become this class's private views.
        super(bindingComponent, root, 0, (TextView) bindings[8],
            (ImageView) bindings[7], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage2 = (ImageView) bindings[2];
        this.logoImage2.setTag(null);
        this.websiteLayout = (LinearLayout) bindings[3];
        this.websiteLayout.setTag(null);
        this.firstLabel = (TextView) bindings[4];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[5];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[6];
        this.thirdLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // dirtyFlags starts at -1, which already reads as pending; invalidateAll narrows it to 0x2
        // so that the first binding pass wires every click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier 0x1 from setFragment is dropped; 0x2 is the
            // only bit executeBindings acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted; any other id returns false, so the caller learns the
        // variable is not part of this layout.
        if (127 == variableId) {
            setFragment((AboutApplicationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(AboutApplicationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records the change, but executeBindings never tests it: the click handlers
            // read mFragment when a click happens, so no view needs rebinding.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Source ids follow the wiring in executeBindings: 1 title, 2 logo, 3 website row, and 4,
        // 5, 6 the first, second and third labels. Every case does nothing while no fragment is
        // set.
        switch(sourceId) {
            case 4: {
                AboutApplicationFragment fragment1 = mFragment;
                if (fragment1 != null) {
                    fragment1.openPlayStore();
                }
                break;
            }
            case 2: {
                AboutApplicationFragment fragment3 = mFragment;
                if (fragment3 != null) {
                    fragment3.advanceBingo();
                }
                break;
            }
            case 6: {
                AboutApplicationFragment fragment5 = mFragment;
                if (fragment5 != null) {
                    fragment5.openHome();
                }
                break;
            }
            case 1: {
                AboutApplicationFragment fragment7 = mFragment;
                if (fragment7 != null) {
                    fragment7.countTap();
                }
                break;
            }
            case 3: {
                AboutApplicationFragment fragment9 = mFragment;
                if (fragment9 != null) {
                    fragment9.openWebsite();
                }
                break;
            }
            case 5: {
                AboutApplicationFragment fragment11 = mFragment;
                if (fragment11 != null) {
                    fragment11.shareApp();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags inside one lock, so a change made while the views are
            // being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (((dirtyFlags & 0x2L) != 0)) {
            this.logoImage2.setOnClickListener(mCallback2);
            this.websiteLayout.setOnClickListener(mCallback3);
            this.firstLabel.setOnClickListener(mCallback4);
            this.secondLabel.setOnClickListener(mCallback5);
            this.thirdLabel.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never asks for a rebind.
        return false;
    }
}
