/*
 * Binds the fuel tank size settings screen to a FuelTankForm. Two check boxes show and set the
 * percent mode, an edit text shows the value and its error and writes edits back, and the save
 * button's enabled state follows the form's changed flag. The form is observed in registration
 * slot 0; its property changes and the setters set dirty bits, and executeBindings takes and
 * clears them to update only the affected views. Three inverse listeners push check box and text
 * edits into the form, and back and save clicks reach the fragment through onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class FuelTankSizeSettingsBindingImpl extends FuelTankSizeSettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Eight views are found by id only, at indices 7 to 14. Indices 0 to 6 are located by
        // their binding tags, making 15 views in all.
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.title, 8);
        viewsWithIds.put(R.id.guideline, 9);
        viewsWithIds.put(R.id.guideline2, 10);
        viewsWithIds.put(R.id.guideline3, 11);
        viewsWithIds.put(R.id.cardView, 12);
        viewsWithIds.put(R.id.cardView2, 13);
        viewsWithIds.put(R.id.progressDialog, 14);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView backButton;

    private final CheckBox enabledCheckBox;
    private final CheckBox disabledCheckBox;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener saveClickListener;
    private final TextView valueLabel;

    private final EditText valueEditText;
    /**
     * Bits: 0x1 form, 0x2 fragment, 0x4 percent mode (field 202), 0x8 changed (field 28), 0x10
     * full rebind. The -1 initializer runs before the constructor body, whose invalidateAll then
     * sets 0x10.
     */
    private long dirtyFlags = -1L;

    public FuelTankSizeSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private FuelTankSizeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field: the form, in slot 0.
        super(bindingComponent, root, 1,
                (Button) bindings[6], (LinearLayout) bindings[12],
                (FrameLayout) bindings[13], (Guideline) bindings[9],
                (Guideline) bindings[10], (Guideline) bindings[11],
                (CommandProgressDialog) bindings[14], (TextView) bindings[8],
                (FrameLayout) bindings[7]);

        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);

        this.enabledCheckBox = (CheckBox) bindings[2];
        this.enabledCheckBox.setTag(null);

        this.disabledCheckBox = (CheckBox) bindings[3];
        this.disabledCheckBox.setTag(null);

        this.valueLabel = (TextView) bindings[4];
        this.valueLabel.setTag(null);

        this.valueEditText = (EditText) bindings[5];
        this.valueEditText.setTag(null);


        setRootTag(root);

        // 1 returns to onItemClicked as back and 2 as save.
        backClickListener = new ClickListener(this, 1);
        saveClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeViewModel(FuelTankForm ViewModel, int fieldId) {
        // fieldId 0 means the whole form changed. Value and error have no bit of their own, so
        // they are rebound only on 0x1 or 0x10, not on fields 202 or 28.
        if(fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if(fieldId == 202) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if(fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (FuelTankForm) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((FuelTankSizeSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((FuelTankForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(FuelTankSizeSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FuelTankForm ViewModel) {
        // Switches slot-0 observation to this form, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // Back uses BaseFragment.popBack, while save needs the concrete fragment for
                // saveSettings. A null fragment makes either click a no-op.
                BaseFragment Fragment = this.fragment;
                boolean FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.popBack();
                }
                break;
            }
            case 2: {
                FuelTankSizeSettingsFragment Fragment_1 = this.fragment;
                boolean FragmentJavaLangObjectNull_1 = (Fragment_1) != (null);
                if (FragmentJavaLangObjectNull_1) {
                    Fragment_1.saveSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelValueError = null;
        boolean viewModelSaveEnabled = false;
        FuelTankForm ViewModel = this.viewModel;
        boolean viewModelPercentModeTrueTrue = false;
        String viewModelValue = null;
        boolean viewModelPercentMode = false;
        // 0x1d is every bit except the fragment bit. For example, field 202 alone leaves 0x4,
        // which matches only 0x15, so just the check boxes and the value label update.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                    // read ViewModel.getError()
                    viewModelValueError = ViewModel != null ? ViewModel.getError() : null;
                    // read ViewModel.getValue()
                    viewModelValue = ViewModel != null ? ViewModel.getValue() : null;
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // read ViewModel.isPercentMode()
                    viewModelPercentMode = ViewModel != null ? ViewModel.isPercentMode() : false;
                    // This inverse of percent mode checks the second box and sets clickability, so
                    // each box is clickable only while it is unchecked.
                    viewModelPercentModeTrueTrue = !(viewModelPercentMode);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read ViewModel.isChanged()
                    viewModelSaveEnabled = ViewModel != null ? ViewModel.isChanged() : false;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.saveButton.setEnabled(viewModelSaveEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.saveButton.setOnClickListener(saveClickListener);
            this.backButton.setOnClickListener(backClickListener);
            // Listeners and watchers are attached only on a full rebind. The watcher fields
            // declared below are already set here, because field initializers run before the
            // constructor body calls invalidateAll.
            CompoundButtonBindingAdapter.setListeners(enabledCheckBox, null, checkBoxWatcher);
            CompoundButtonBindingAdapter.setListeners(disabledCheckBox, null, inverseCheckBoxWatcher);
            TextViewBindingAdapter.setTextWatcher(valueEditText, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example with percent mode true: the first box is checked and not clickable, the
            // second is unchecked and clickable, and the value label is disabled. Tapping the
            // second box checks it, and inverseCheckBoxWatcher then sets percent mode to false.
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, viewModelPercentMode);
            this.enabledCheckBox.setClickable(viewModelPercentModeTrueTrue);
            CompoundButtonBindingAdapter.setChecked(this.disabledCheckBox, viewModelPercentModeTrueTrue);
            this.disabledCheckBox.setClickable(viewModelPercentMode);
            this.valueLabel.setEnabled(viewModelPercentModeTrueTrue);
        }
        if ((dirtyFlags & 0x11L) != 0) {


            // Text and error come from the same read, so an error update needs the form bit 0x1 or
            // a full rebind.
            TextViewBindingAdapter.setText(valueEditText, viewModelValue);
            this.valueEditText.setError(viewModelValueError);
        }
    }

    // Percent mode follows the state of the first check box
    private InverseBindingListener checkBoxWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The form is read when the box changes; with no form set, the change is dropped.
            boolean enabledIsChecked = enabledCheckBox.isChecked();
            FuelTankForm viewModel = FuelTankSizeSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPercentMode(enabledIsChecked);
            }
        }
    };
    // Percent mode is the inverse of the second check box
    private InverseBindingListener inverseCheckBoxWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean disabledIsChecked = disabledCheckBox.isChecked();
            FuelTankForm viewModel = FuelTankSizeSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPercentMode(!(disabledIsChecked));
            }
        }
    };
    private InverseBindingListener textWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Every text change passes the whole current string to setValue, including an empty
            // one.
            String valueEditTextGetTextToString = TextViewBindingAdapter.getTextString(valueEditText);
            FuelTankForm viewModel = FuelTankSizeSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setValue(valueEditTextGetTextToString);
            }
        }
    };
}
