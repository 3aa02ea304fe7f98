/*
 * Binds a SimSettingsViewModel to five text rows and routes taps on the back icon and the five row
 * containers to SimSettingsFragment navigation methods. The view model is observed in slot 0, and
 * each property id it reports ORs one bit into mDirtyFlags; the setters OR their own bits.
 * executeBindings takes and clears the bits under the lock and refreshes only the rows whose mask
 * matches. Row texts come from getter calls on the view model. The fragment is read only when a
 * tap arrives.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment;

/**
 * Implementing ClickCallback lets all six ClickListener instances funnel taps, each tagged with
 * its own id, into onItemClicked.
 */
public class SimSettingsFragmentBindingImpl extends SimSettingsFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 is the view model set or fully changed, 0x2 the fragment, 0x4 to 0x40 one per
     * observed property, and 0x80 a full rebind. Starting at all ones keeps a bind pending until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private final FrameLayout firstItemContainer;
    private final TextView firstItemText;
    private final FrameLayout secondItemContainer;
    private final TextView secondItemText;
    private final FrameLayout thirdItemContainer;
    private final TextView thirdItemText;
    private final FrameLayout fourthItemContainer;
    private final TextView fourthItemText;
    private final FrameLayout fifthItemContainer;
    private final TextView fifthItemText;

    /**
     * The id passed to each ClickListener, not the field name, picks the action in onItemClicked;
     * for example sixthClickListener carries id 2 and opens the name screen.
     */
    private final View.OnClickListener fifthClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener sixthClickListener;

    static {
        sIncludes = null;

        // The toolbar, title and three guidelines carry no expressions and are located by view id
        // into slots 12 to 16 for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 16);
    }

    public SimSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: 0 is the root, 1 the icon, 2 to 11 alternate row containers and their texts,
        // and 12 to 16 are the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private SimSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is the observable slot count, because only the view model is registered, in slot 0.
        super(bindingComponent, view, 1, (Guideline) bindings[14],
                (Guideline) bindings[15],
                (Guideline) bindings[16],
                (TextView) bindings[13],
                (FrameLayout) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        // The first row sits at slots 10 and 11, after the other four rows at slots 2 to 9.
        this.firstItemContainer = (FrameLayout) bindings[10];
        this.firstItemContainer.setTag(null);
        this.firstItemText = (TextView) bindings[11];
        this.firstItemText.setTag(null);
        this.secondItemContainer = (FrameLayout) bindings[2];
        this.secondItemContainer.setTag(null);
        this.secondItemText = (TextView) bindings[3];
        this.secondItemText.setTag(null);
        this.thirdItemContainer = (FrameLayout) bindings[4];
        this.thirdItemContainer.setTag(null);
        this.thirdItemText = (TextView) bindings[5];
        this.thirdItemText.setTag(null);
        this.fourthItemContainer = (FrameLayout) bindings[6];
        this.fourthItemContainer.setTag(null);
        this.fourthItemText = (TextView) bindings[7];
        this.fourthItemText.setTag(null);
        this.fifthItemContainer = (FrameLayout) bindings[8];
        this.fifthItemContainer.setTag(null);
        this.fifthItemText = (TextView) bindings[9];
        this.fifthItemText.setTag(null);
        setRootTag(view);
        // Resulting wiring: id 1 is the icon (back), 2 the second row (name), 3 the third row
        // (phone), 4 the fourth row (actions), 5 the fifth row (balance) and 6 the first row
        // (roaming).
        this.fifthClickListener = new ClickListener(this, 5);
        this.secondClickListener = new ClickListener(this, 6);
        this.thirdClickListener = new ClickListener(this, 3);
        this.fourthClickListener = new ClickListener(this, 4);
        this.firstClickListener = new ClickListener(this, 1);
        this.sixthClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x80 is in every text mask and in the listener test,
            // so a full pass follows.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A wrong object type fails at the cast; an id other than 127 or 241 returns false and
        // changes nothing.
        if (127 == variableId) {
            setFragment((SimSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((SimSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only one registered, so a change on any other slot returns false.
                return onFieldChange((SimSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(SimSettingsViewModel viewModel, int fieldId) {
        // Field id 0 is a whole-object change. Each other id maps to one bit: for example, 175
        // sets 0x40, so executeBindings passes 0xfd and then only 0xc1, calling only
        // getRoamingText and updating firstItemText. Unknown ids return false and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new fragment only causes a pass that
            // changes no view; onItemClicked reads the field at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimSettingsViewModel ViewModel) {
        // Registers the new model in slot 0, which drops the old model's listener, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every text mask, so a new or null model refreshes all five rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a notification during the pass set new bits
            // and schedule another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String simIccId = null;
        String firstItemTextVal = null;
        String thirdItemTextVal = null;
        SimSettingsViewModel viewModel = this.mViewModel;
        String daysLimit = null;
        String hoursLimit = null;

        // 0xfd is every bit but the fragment's 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                // With a null model the string stays null, and the matching row is given null
                // text.
                if (viewModel != null) {
                    // read viewModel.daysLimit
                    daysLimit = viewModel.getDaysLimit();
                }
            }
            // Bit 0x4 comes from property id 196; simIccId holds the sim title shown in
            // secondItemText.
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.simTitle
                    simIccId = viewModel.getSimTitle();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.roamingText
                    firstItemTextVal = viewModel.getRoamingText();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hoursLimit
                    hoursLimit = viewModel.getHoursLimit();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.simId
                    thirdItemTextVal = viewModel.getSimId();
                }
            }
        }
        // Listeners are attached only on a full rebind, and the same listener objects are reused
        // each time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.iconView.setOnClickListener(this.firstClickListener);
            this.firstItemContainer.setOnClickListener(this.secondClickListener);
            this.secondItemContainer.setOnClickListener(this.sixthClickListener);
            this.thirdItemContainer.setOnClickListener(this.thirdClickListener);
            this.fourthItemContainer.setOnClickListener(this.fourthClickListener);
            this.fifthItemContainer.setOnClickListener(this.fifthClickListener);
        }


        // Each text mask equals the mask that gated the matching getter, so the value set here was
        // read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstItemText, firstItemTextVal);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondItemText, simIccId);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdItemText, thirdItemTextVal);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthItemText, daysLimit);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthItemText, hoursLimit);
        }
    }

    @Override
    public final void onItemClicked(int position, View sender) {
        // The fragment is read once per tap, and every case does nothing while it is null.
        SimSettingsFragment Fragment = this.fragment;
        boolean JavaFragmentnull = false;

        // Ids outside 1 to 6 match no case and are ignored; the constructor creates listeners only
        // with ids 1 to 6.
        switch (position) {
            case 1:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.popBack();
                }
                break;
            case 2:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.openName();
                }
                break;
            case 3:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.openPhone();
                }
                break;
            case 4:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.openActions();
                }
                break;
            case 5:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.openBalance();
                }
                break;
            case 6:
                JavaFragmentnull = (Fragment != null);
                if (JavaFragmentnull) {
                    Fragment.openRoaming();
                }
                break;
        }
    }
}
