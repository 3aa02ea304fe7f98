/*
 * Binds a map settings layout to a MapSettingsFragment. The constructor maps six views, passes
 * four to the base class and keeps the root and an icon. It then creates three ClickListener
 * instances that call back into onItemClicked with ids 1, 2 and 3. dirtyFlags holds pending work:
 * bit 0x2, set by invalidateAll, makes executeBindings attach the click listeners, and bit 0x1 is
 * set when a fragment is assigned. Clicks read the fragment at click time, so while it is null
 * they do nothing.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;

public class MapSettingsBindingImpl extends MapSettingsBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and title have no binding logic; giving them indices 4 and 5 places them in
        // the mapped array so the base constructor receives them.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final ImageView icon;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public MapSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MapSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (RadioButton) objects[3],
                (RadioButton) objects[2],
                (TextView) objects[5],
                (FrameLayout) objects[4]);
        this.weekOption.setTag(null);
        this.yesterdayOption.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) objects[1];
        this.icon.setTag(null);
        setRootTag(view);

        // Each id comes back in onItemClicked: 3 for the week option, 1 for the icon, 2 for the
        // yesterday option, as wired in executeBindings.
        this.firstClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 2);

        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending fragment bit.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int modelFieldId, Object fragment) {
        // ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment
        if (127 == modelFieldId) {
            // 127 is the fragment variable id, the same one notified in setFragment; any other id
            // returns false.
            setFragment((MapSettingsFragment) fragment);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(MapSettingsFragment fragment) {
        // Stored before the flag is raised, so click handlers see the new fragment right away.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        switch (id) {
            case 1: {
                // Read into a local once, so the null check and the call use the same reference
                // even if setFragment runs in between.
                BaseFragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    baseFragment.popBack();
                }
                break;
            }
            case 2: {
                MapSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveMapModeThree();
                }
                break;
            }
            case 3: {
                MapSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.requestStoragePermissionAndSave();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a setFragment that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // one-time setup after invalidateAll()
        if ((flags & 0x2L) != 0) {
            // After construction flags are 2, and 2 & 0x2 is nonzero, so the listeners are
            // attached; a later setFragment alone gives 1, and 1 & 0x2 is 0, so they are not
            // attached again.
            this.weekOption.setOnClickListener(firstClickListener);
            this.yesterdayOption.setOnClickListener(thirdClickListener);
            this.icon.setOnClickListener(secondClickListener);
        }
    }

}
