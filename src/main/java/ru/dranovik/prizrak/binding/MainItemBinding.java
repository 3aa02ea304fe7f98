/*
 * Binds a dual-SIM widget layout to a DeviceStateViewModel. Nine observable slots are tracked:
 * slot 7 holds the view model itself, and the other eight hold its observable fields.
 * executeBindings re-registers those eight whenever the view model changes. Each change sets one
 * bit in mDirtyFlags, and executeBindings reads only the values whose mask meets the taken bits.
 * It writes each value to a pair of views, with visibility from selection flags, their inverses
 * and name-visibility flags. The listener passed through setVariable is only stored.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;

public class MainItemBinding extends DualSimWidgetBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The settings view is the only one found by ID. Index 19 goes to the superclass as its
        // Button, and indexes 0 to 18 are kept in the private fields below.
        sViewsWithIds.put(R.id.settings,19);
    }
    private final FrameLayout rootFrame;
    private final ImageView iconFirst;
    private final ImageView iconSecond;
    private final LinearLayout rowFirst;
    private final TextView valueFirst;
    private final TextView valueSecond;
    private final TextView valueThird;
    private final LinearLayout rowSecond;
    private final TextView valueFourth;
    private final TextView valueFifth;
    private final TextView valueSixth;
    private final LinearLayout rowThird;
    private final TextView labelFirst;
    private final TextView labelSecond;
    private final TextView labelThird;
    private final LinearLayout rowFourth;
    private final TextView labelFourth;
    private final TextView labelFifth;
    private final TextView labelSixth;
    /**
     * Bits 0x1 to 0x40 and 0x100 stand for the observables in slots 0 to 6 and 8. Bit 0x80 means
     * the view model was replaced or changed as a whole, 0x400 and 0x800 are its field ids 192 and
     * 194, and 0x1000 is the full pass set by invalidateAll. Starting at -1 keeps
     * hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 20 views, indexes 0 to 19, from the root; the 9 passed on below is the number of
        // observable slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (Button) bindings[19]);
        // Each cast expects that view type at that index. Clearing the tag removes the marker
        // mapBindings used to find the view.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconFirst = (ImageView) bindings[1];
        this.iconFirst.setTag(null);
        this.iconSecond = (ImageView) bindings[10];
        this.iconSecond.setTag(null);
        this.rowFirst = (LinearLayout) bindings[11];
        this.rowFirst.setTag(null);
        this.valueFirst = (TextView) bindings[12];
        this.valueFirst.setTag(null);
        this.valueSecond = (TextView) bindings[13];
        this.valueSecond.setTag(null);
        this.valueThird = (TextView) bindings[14];
        this.valueThird.setTag(null);
        this.rowSecond = (LinearLayout) bindings[15];
        this.rowSecond.setTag(null);
        this.valueFourth = (TextView) bindings[16];
        this.valueFourth.setTag(null);
        this.valueFifth = (TextView) bindings[17];
        this.valueFifth.setTag(null);
        this.valueSixth = (TextView) bindings[18];
        this.valueSixth.setTag(null);
        this.rowThird = (LinearLayout) bindings[2];
        this.rowThird.setTag(null);
        this.labelFirst = (TextView) bindings[3];
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[4];
        this.labelSecond.setTag(null);
        this.labelThird = (TextView) bindings[5];
        this.labelThird.setTag(null);
        this.rowFourth = (LinearLayout) bindings[6];
        this.rowFourth.setTag(null);
        this.labelFourth = (TextView) bindings[7];
        this.labelFourth.setTag(null);
        this.labelFifth = (TextView) bindings[8];
        this.labelFifth.setTag(null);
        this.labelSixth = (TextView) bindings[9];
        this.labelSixth.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1000. That bit appears in every mask of
        // executeBindings, so the first pass reads and applies everything.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the change handlers use, so a bit set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Going by the registrations in executeBindings, the slots hold: 0 sim1Selected, 1
        // sim1Name, 2 sim2Name, 3 sim2NameVisible, 4 limitText, 5 sim2Selected, 6 balanceText, 7
        // the view model, 8 sim1NameVisible. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHintText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIsActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCaptionText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeItemModel((ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel) object, fieldId);
            case 8 :
                return onChangeIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, sim1Selected. ObservableBoolean and ObservableField report a new value with field id
     * 0, so any other id returns false. Bit 0x1 re-runs only the 0x1081 blocks.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the sim1Name field. Bit 0x2 makes the next pass copy its value into labelSecond and
     * labelFifth.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<String> subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the sim2Name field. Bit 0x4 makes the next pass copy it into valueSecond and
     * valueFifth.
     */
    private boolean onChangeHintText(androidx.databinding.ObservableField<String> hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, sim2NameVisible. Bit 0x8 refreshes the visibility of valueSecond and valueFifth, but
     * not their text.
     */
    private boolean onChangeIsActive(androidx.databinding.ObservableBoolean isActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, limitText. Bit 0x10 makes the next pass copy it into valueThird and valueSixth.
     */
    private boolean onChangeCaptionText(androidx.databinding.ObservableField<String> captionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, sim2Selected. Bit 0x20 sets iconSecond, rowFirst and valueThird visibility from the
     * flag, and rowSecond and valueSixth visibility from its inverse.
     */
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean isSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, balanceText. Example: when it changes it notifies with id 0, which sets 0x40. Only
     * the 0x10c0 masks contain 0x40, so the next pass re-reads balanceText, writes labelThird and
     * labelSixth, and touches no other view.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the view model. Id 0 sets 0x80, which is in every read mask, so all values are
     * re-read and all slots re-registered. Id 192 sets 0x400, which only mask 0x1480 contains,
     * re-reading getSim1Name() for labelFirst and labelFourth. Id 194 sets 0x800 for getSim2Name()
     * into valueFirst and valueFourth.
     */
    private boolean onChangeItemModel(ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel deviceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, sim1NameVisible. Bit 0x100 refreshes the visibility of labelSecond and labelFifth.
     */
    private boolean onChangeIsVisible(androidx.databinding.ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setListener((ru.dranovik.prizrak.screens.main.view.StateWidget) variable);
        }
        else if (241 == variableId) {
            setWidgetView((ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetView(ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel WidgetView) {
        // Registering slot 7 before the assignment drops the listener on the old view model. Bit
        // 0x80 then makes the next pass move slots 0 to 6 and 8 to the new model's fields, since
        // every read mask includes 0x80.
        updateRegistration(7, WidgetView);
        this.widgetView = WidgetView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    public void setListener(ru.dranovik.prizrak.screens.main.view.StateWidget Listener) {
        // Only stores the listener. It sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.widgetState = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during the pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String widgetViewSim1Name = null;
        boolean widgetViewSim1SelectedGet = false;
        boolean widgetViewSim1NotSelected = false;
        java.lang.String widgetViewSim1NameGet = null;
        java.lang.String widgetViewSim2NameGet = null;
        boolean widgetViewSim2NameVisibleGet = false;
        java.lang.String widgetViewLimitTextGet = null;
        java.lang.String widgetViewSim2Name = null;
        boolean widgetViewSim2SelectedGet = false;
        boolean widgetViewSim2NotSelected = false;
        java.lang.String widgetViewBalanceTextGet = null;
        boolean widgetViewSim1NameVisibleGet = false;

        // The field is read once, so every block of this pass works from the same view model even
        // if setWidgetView runs meanwhile.
        ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel WidgetView = widgetView;

        // 0x1dff is the union of all the read masks below.
        if ((dirtyFlags & 0x1dffL) != 0) {
            // getSim1Name() is a plain getter, not an observed slot. It is re-read only on the
            // full pass, a new view model, or the model's id 192 notification.
            if (((dirtyFlags & 0x1480L) != 0) && (WidgetView != null)) {
                    widgetViewSim1Name = WidgetView.getSim1Name();
            }
            if (((dirtyFlags & 0x1081L) != 0)) {
                androidx.databinding.ObservableBoolean widgetViewSim1Selected = null;
                if (WidgetView != null) {
                    widgetViewSim1Selected = WidgetView.sim1Selected;
                }
                // updateRegistration runs even when the field is null, which removes slot 0's
                // listener from the previous model's field. With no field, the flag stays false
                // and its inverse true.
                updateRegistration(0, widgetViewSim1Selected);

                if (widgetViewSim1Selected != null) {
                                    widgetViewSim1SelectedGet = widgetViewSim1Selected.get();
                }
                                widgetViewSim1NotSelected = !widgetViewSim1SelectedGet;
            }
            if (((dirtyFlags & 0x1082L) != 0)) {
                // The same read-register-get pattern repeats for slots 1 to 6 and 8. Each slot
                // number must match the case in onFieldChange that sets that field's bit.
                androidx.databinding.ObservableField<String> widgetViewSim1NameField = null;
                if (WidgetView != null) {
                    widgetViewSim1NameField = WidgetView.sim1Name;
                }
                updateRegistration(1, widgetViewSim1NameField);

                if (widgetViewSim1NameField != null) {
                                    widgetViewSim1NameGet = widgetViewSim1NameField.get();
                }
            }
            if (((dirtyFlags & 0x1084L) != 0)) {
                androidx.databinding.ObservableField<String> widgetViewSim2NameField = null;
                if (WidgetView != null) {
                    widgetViewSim2NameField = WidgetView.sim2Name;
                }
                updateRegistration(2, widgetViewSim2NameField);

                if (widgetViewSim2NameField != null) {
                                    widgetViewSim2NameGet = widgetViewSim2NameField.get();
                }
            }
            if (((dirtyFlags & 0x1088L) != 0)) {
                androidx.databinding.ObservableBoolean widgetViewSim2NameVisible = null;
                if (WidgetView != null) {
                    widgetViewSim2NameVisible = WidgetView.sim2NameVisible;
                }
                updateRegistration(3, widgetViewSim2NameVisible);

                if (widgetViewSim2NameVisible != null) {
                                    widgetViewSim2NameVisibleGet = widgetViewSim2NameVisible.get();
                }
            }
            if (((dirtyFlags & 0x1090L) != 0)) {
                androidx.databinding.ObservableField<String> widgetViewLimitText = null;
                if (WidgetView != null) {
                    widgetViewLimitText = WidgetView.limitText;
                }
                updateRegistration(4, widgetViewLimitText);

                if (widgetViewLimitText != null) {
                                    widgetViewLimitTextGet = widgetViewLimitText.get();
                }
            }
            if (((dirtyFlags & 0x1880L) != 0) && (WidgetView != null)) {
                    // Like getSim1Name(), a plain getter, re-read only on the full pass, a new
                    // view model, or id 194.
                    widgetViewSim2Name = WidgetView.getSim2Name();
            }
            if (((dirtyFlags & 0x10a0L) != 0)) {
                androidx.databinding.ObservableBoolean widgetViewSim2Selected = null;
                if (WidgetView != null) {
                    widgetViewSim2Selected = WidgetView.sim2Selected;
                }
                updateRegistration(5, widgetViewSim2Selected);

                if (widgetViewSim2Selected != null) {
                                    widgetViewSim2SelectedGet = widgetViewSim2Selected.get();
                }
                                widgetViewSim2NotSelected = !widgetViewSim2SelectedGet;
            }
            if (((dirtyFlags & 0x10c0L) != 0)) {
                androidx.databinding.ObservableField<String> widgetViewBalanceText = null;
                if (WidgetView != null) {
                    widgetViewBalanceText = WidgetView.balanceText;
                }
                updateRegistration(6, widgetViewBalanceText);

                if (widgetViewBalanceText != null) {
                                    widgetViewBalanceTextGet = widgetViewBalanceText.get();
                }
            }
            if (((dirtyFlags & 0x1180L) != 0)) {
                androidx.databinding.ObservableBoolean widgetViewSim1NameVisible = null;
                if (WidgetView != null) {
                    widgetViewSim1NameVisible = WidgetView.sim1NameVisible;
                }
                updateRegistration(8, widgetViewSim1NameVisible);

                if (widgetViewSim1NameVisible != null) {
                                    widgetViewSim1NameVisibleGet = widgetViewSim1NameVisible.get();
                }
            }
        }

        // Example: sim1Selected becomes true, so slot 0 sets 0x1 and 0x1 & 0x1081 is nonzero.
        // iconFirst, rowThird and labelThird get visibility(true), and rowFourth and labelSixth
        // get visibility(false). No other block's mask contains 0x1, so nothing else is written.
        if ((dirtyFlags & 0x1081L) != 0) {
                    this.iconFirst.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1SelectedGet));
                    this.rowThird.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1SelectedGet));
                    this.labelThird.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1SelectedGet));
                    this.rowFourth.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1NotSelected));
                    this.labelSixth.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1NotSelected));
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
                    this.iconSecond.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2SelectedGet));
                    this.rowFirst.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2SelectedGet));
                    this.valueThird.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2SelectedGet));
                    this.rowSecond.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2NotSelected));
                    this.valueSixth.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2NotSelected));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // TextViewBindingAdapter.setText skips a view whose text already equals the value, so
            // re-applying an unchanged name costs no view update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFirst, widgetViewSim2Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFourth, widgetViewSim2Name);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueSecond, widgetViewSim2NameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFifth, widgetViewSim2NameGet);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
                    // valueSecond and valueFifth have separate bits for text (0x4) and visibility
                    // (0x8), so a name change leaves their visibility as it was.
                    this.valueSecond.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2NameVisibleGet));
                    this.valueFifth.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim2NameVisibleGet));
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThird, widgetViewLimitTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueSixth, widgetViewLimitTextGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirst, widgetViewSim1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFourth, widgetViewSim1Name);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSecond, widgetViewSim1NameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFifth, widgetViewSim1NameGet);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
                    this.labelSecond.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1NameVisibleGet));
                    this.labelFifth.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(widgetViewSim1NameVisibleGet));
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            // labelThird and labelSixth also get visibility from the sim1Selected block above;
            // this block changes only their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThird, widgetViewBalanceTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSixth, widgetViewBalanceTextGet);
        }
    }
}
