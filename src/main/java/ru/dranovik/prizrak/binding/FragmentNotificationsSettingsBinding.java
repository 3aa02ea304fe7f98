/*
 * Binds a notifications-settings screen to a ProfileSettingsViewModel and a
 * NotificationsSettingsFragment in both directions. Changes in the view model's observable fields
 * call onFieldChange, which sets bits in mDirtyFlags. executeBindings then takes a snapshot of
 * those bits, re-registers observers and pushes only the affected values into the views. In the
 * other direction, checking a radio button or editing the phone field runs an
 * InverseBindingListener that writes back to the view model, and clicks go through ClickListener
 * to onItemClicked, which calls a fragment method. mDirtyFlags is the shared state, always read
 * and written under synchronized(this), and the constructor ends with a full invalidation so the
 * first pass installs every listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBinder;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Satisfies both the layout's binding contract and ClickListener.ClickCallback, so the five click
 * listeners call back into this object by index.
 */
@SuppressWarnings("unchecked")
public class FragmentNotificationsSettingsBinding extends NotificationsSettingsFragmentBinding
        implements ClickListener.ClickCallback {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing nested
     * to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 14 to 21 are filled by id lookup and must match the casts in the private
        // constructor. For example, R.id.guideline lands in slot 16, which is passed on as a
        // Guideline, and R.id.progressDialog lands in slot 21 as a CommandProgressDialog.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.notificationNumber, 19);
        sViewsWithIds.put(R.id.help, 20);
        sViewsWithIds.put(R.id.progressDialog, 21);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Views the superclass does not expose, taken from bindings slots 0 to 11 in the constructor
     * and kept so executeBindings can set their listeners, visibility and checked state.
     */
    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final FrameLayout frameLayout;
    private final RadioButton radioFirst;
    private final RadioButton radioSecond;
    private final RadioButton radioThird;
    private final RadioButton radioFourth;
    private final RadioButton radioFifth;
    private final FrameLayout footerFrame;
    // two-way binding listeners: write view changes back to the view model
    private InverseBindingListener phoneListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the phone field's current text into viewModel.name. If viewModel or its name
            // field is null, the edit is dropped and nothing is stored.
            String phoneNumberValue = phoneInput.getPhone();
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.set(phoneNumberValue);
                }
            }
        }
    };
    /**
     * Installed on radioFirst only during a full rebind, through
     * CompoundButtonBindingAdapter.setListeners, so it runs each time that button's checked state
     * changes.
     */
    private InverseBindingListener firstRadioListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The checked state goes to viewModel.defaultType. It is silently dropped while
            // viewModel or that field is null.
            boolean firstRadioValue = radioFirst.isChecked();
            // viewModel.defaultType
            ObservableBoolean viewModelFirstChecked = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defaultType != null
            boolean viewModelFirstCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstChecked = viewModel.defaultType;

                viewModelFirstCheckedJavaLangObjectNull = (viewModelFirstChecked) != (null);
                if (viewModelFirstCheckedJavaLangObjectNull) {

                    viewModelFirstChecked.set(firstRadioValue);
                }
            }
        }
    };
    private InverseBindingListener secondRadioListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same rule as the first radio button, writing to viewModel.carefreeType.
            boolean secondRadioValue = radioSecond.isChecked();
            // viewModel.carefreeType
            ObservableBoolean viewModelSecondChecked = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.carefreeType != null
            boolean viewModelSecondCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecondChecked = viewModel.carefreeType;

                viewModelSecondCheckedJavaLangObjectNull = (viewModelSecondChecked) != (null);
                if (viewModelSecondCheckedJavaLangObjectNull) {

                    viewModelSecondChecked.set(secondRadioValue);
                }
            }
        }
    };
    private InverseBindingListener thirdRadioListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same rule, writing to viewModel.caretakerType.
            boolean thirdRadioValue = radioThird.isChecked();
            // viewModel.caretakerType
            ObservableBoolean viewModelThirdChecked = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.caretakerType != null
            boolean viewModelThirdCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelThirdChecked = viewModel.caretakerType;

                viewModelThirdCheckedJavaLangObjectNull = (viewModelThirdChecked) != (null);
                if (viewModelThirdCheckedJavaLangObjectNull) {

                    viewModelThirdChecked.set(thirdRadioValue);
                }
            }
        }
    };
    private InverseBindingListener fourthRadioListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same rule, writing to viewModel.safeguardType.
            boolean fourthRadioValue = radioFourth.isChecked();
            // viewModel.safeguardType
            ObservableBoolean viewModelFourthChecked = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.safeguardType != null
            boolean viewModelFourthCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFourthChecked = viewModel.safeguardType;

                viewModelFourthCheckedJavaLangObjectNull = (viewModelFourthChecked) != (null);
                if (viewModelFourthCheckedJavaLangObjectNull) {

                    viewModelFourthChecked.set(fourthRadioValue);
                }
            }
        }
    };
    private InverseBindingListener fifthRadioListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same rule, writing to viewModel.parentalControlType.
            boolean fifthRadioValue = radioFifth.isChecked();
            // viewModel.parentalControlType
            ObservableBoolean viewModelFifthChecked = null;
            // viewModel
            ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.parentalControlType != null
            boolean viewModelFifthCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFifthChecked = viewModel.parentalControlType;

                viewModelFifthCheckedJavaLangObjectNull = (viewModelFifthChecked) != (null);
                if (viewModelFifthCheckedJavaLangObjectNull) {

                    viewModelFifthChecked.set(fifthRadioValue);
                }
            }
        }
    };
    // click callbacks
    private final android.view.View.OnClickListener firstActionListener;
    /**
     * Each listener carries the index that onItemClicked switches on. In executeBindings,
     * clearButton gets 2 (confirmReset), footerFrame gets 3 (openNumberScreen), frameLayout gets 4
     * (requestConfigUpdate), saveButton gets 5 (submitForm) and iconView gets 1 (popBack).
     */
    private final android.view.View.OnClickListener secondActionListener;
    private final android.view.View.OnClickListener thirdActionListener;
    private final android.view.View.OnClickListener fourthActionListener;
    private final android.view.View.OnClickListener navigateBackListener;

    /* dirty flag mapping
        flag 0 (0x1L): viewModel.carefreeType
        flag 1 (0x2L): viewModel.safeguardType
        flag 2 (0x4L): viewModel.parentalControlType
        flag 3 (0x8L): viewModel.alertsLoaded
        flag 4 (0x10L): viewModel.defaultType
        flag 5 (0x20L): viewModel.caretakerType
        flag 6 (0x40L): viewModel.alertsLoaded
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): fragment
        flag 10 (0x400L): viewModel.isChanged()
        flag 11 (0x800L): full rebind
    */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 22-slot array that holds every bound or id-mapped view of the layout,
     * then hands it to the private constructor.
     */
    public FragmentNotificationsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observer slots, and it matches localFieldIds
     * 0 to 8 in onFieldChange. Slots 2, 3, 12 and 13 become the superclass's public views, and
     * slots 14 to 21 are the id-mapped views.
     */
    private FragmentNotificationsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (Button) bindings[12]
                , (PhoneEditText) bindings[3]
                , (FrameLayout) bindings[13]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (Guideline) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (ImageButton) bindings[2]
                , (CommandProgressDialog) bindings[21]
                , (TextView) bindings[15]
                , (FrameLayout) bindings[14]
        );
        // The views taken from the array have their tags set to null. The id-mapped views in slots
        // 14 to 21 are left untouched.
        this.saveButton.setTag(null);
        this.phoneInput.setTag(null);
        this.contentContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[11];
        this.frameLayout.setTag(null);
        this.radioFirst = (RadioButton) bindings[4];
        this.radioFirst.setTag(null);
        this.radioSecond = (RadioButton) bindings[5];
        this.radioSecond.setTag(null);
        this.radioThird = (RadioButton) bindings[6];
        this.radioThird.setTag(null);
        this.radioFourth = (RadioButton) bindings[7];
        this.radioFourth.setTag(null);
        this.radioFifth = (RadioButton) bindings[8];
        this.radioFifth.setTag(null);
        this.footerFrame = (FrameLayout) bindings[9];
        this.footerFrame.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // listeners
        firstActionListener = new ClickListener(this, 2);
        secondActionListener = new ClickListener(this, 3);
        thirdActionListener = new ClickListener(this, 4);
        fourthActionListener = new ClickListener(this, 5);
        navigateBackListener = new ClickListener(this, 1);
        // Called last, so that every view field and listener already exists when the first binding
        // pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the field's initial all-ones value with just bit 11. Every update mask in
        // executeBindings includes 0x800, so the next pass recomputes and applies every value and
        // reinstalls every listener.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no included bindings, so only this object's own dirty bits decide
        // whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 127 selects the fragment and id 241 selects the view model. For any other id
        // the method returns false and changes nothing.
        if (127 == variableId) {
            setFragment((NotificationsSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(NotificationsSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x200 lies outside every mask in executeBindings, so a new fragment updates no
            // view. The click handlers read this.fragment at click time, which is how they see the
            // new value.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProfileSettingsViewModel ViewModel) {
        // Registers slot 7 on the view model itself, so its property changes reach
        // onChangeViewModel. Bit 0x80 is part of every update mask, so replacing the view model
        // re-reads and re-registers all of its fields.
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change to the handler for the slot it was registered under. Slots 3
        // and 6 both observe viewModel.alertsLoaded, so one change to that field sets both 0x8 and
        // 0x40 and updates contentContainer and progressBar together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFourthChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFifthChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNumberVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFirstChecked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelThirdChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelProgressHidden((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((ProfileSettingsViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each field handler sets its bit only for fieldId 0, the id an ObservableBoolean or
     * ObservableField reports from its own set(). Returning true tells the base class the change
     * matters, and the base class then schedules a rebind.
     */
    private boolean onChangeViewModelSecondChecked(ObservableBoolean viewModelSecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthChecked(ObservableBoolean viewModelFourthChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthChecked(ObservableBoolean viewModelFifthChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberVisible(ObservableBoolean viewModelNumberVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstChecked(ObservableBoolean viewModelFirstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdChecked(ObservableBoolean viewModelThirdChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressHidden(ObservableBoolean viewModelProgressHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 0 marks the whole view model dirty (bit 0x80, which reloads every field).
     * Property id 28 sets only bit 0x400, which re-evaluates isChanged() and updates nothing else.
     */
    private boolean onChangeViewModel(ProfileSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int __internalIndex, android.view.View callbackArg_0) {
        // Each case reads the current fragment and does nothing while it is null, so a click that
        // arrives before setFragment is silently ignored.
        switch(__internalIndex) {
            case 1:
            {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BaseFragment fragment = FragmentNotificationsSettingsBinding.this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.popBack();
                }
                break;
            }
            case 2:
            {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NotificationsSettingsFragment fragment = FragmentNotificationsSettingsBinding.this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.confirmReset();
                }
                break;
            }
            case 3:
            {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NotificationsSettingsFragment fragment = FragmentNotificationsSettingsBinding.this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openNumberScreen();
                }
                break;
            }
            case 4:
            {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NotificationsSettingsFragment fragment = FragmentNotificationsSettingsBinding.this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.requestConfigUpdate();
                }
                break;
            }
            case 5:
            {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                NotificationsSettingsFragment fragment = FragmentNotificationsSettingsBinding.this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.submitForm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ProfileSettingsViewModel viewModel = FragmentNotificationsSettingsBinding.this.viewModel;
        // viewModel.carefreeType.get()
        boolean viewModelSecondCheckedGet;
        // viewModel.alertsLoaded.get()
        boolean viewModelNumberVisibleGet;
        // viewModel.defaultType.get()
        boolean viewModelFirstCheckedGet;
        // viewModel.caretakerType.get()
        boolean viewModelThirdCheckedGet;
        // !viewModel.alertsLoaded.get()
        boolean progressVisible;
        // viewModel.name.get()
        String viewModelNameGet;
        // viewModel.parentalControlType.get()
        boolean viewModelFifthCheckedGet;
        // viewModel.safeguardType.get()
        boolean viewModelFourthCheckedGet;
        // viewModel.isChanged()
        boolean viewModelIsChanged;

        // 0xdff covers every bit except 0x200, the fragment bit. A pass triggered only by
        // setFragment therefore skips all computation.
        if ((dirtyFlags & 0xdffL) != 0) {
            // Each field's mask is full rebind (0x800) plus viewModel (0x80) plus its own bit. For
            // example, a change to safeguardType sets only 0x2, which matches 0x882 alone, so
            // radioFourth is the only button whose checked state is written in that pass.
            if ((dirtyFlags & 0x881L) != 0) {
                // viewModel.carefreeType
                ObservableBoolean viewModelSecondChecked;
                if (viewModel != null) {
                    viewModelSecondChecked = viewModel.carefreeType;
                }
                else {
                    viewModelSecondChecked = null;
                }
                // updateRegistration moves slot 0 to whatever carefreeType object the current view
                // model holds. When the view model is replaced, the old field stops reporting and
                // the new one starts.
                updateRegistration(0, viewModelSecondChecked);
                if (viewModelSecondChecked != null) {
                    viewModelSecondCheckedGet = viewModelSecondChecked.get();
                }
                else {
                    viewModelSecondCheckedGet = false;
                }
            }
            else {
                viewModelSecondCheckedGet = false;
            }
            if ((dirtyFlags & 0x882L) != 0) {
                // viewModel.safeguardType
                ObservableBoolean viewModelFourthChecked;
                if (viewModel != null) {
                    viewModelFourthChecked = viewModel.safeguardType;
                }
                else {
                    viewModelFourthChecked = null;
                }
                updateRegistration(1, viewModelFourthChecked);
                if (viewModelFourthChecked != null) {
                    viewModelFourthCheckedGet = viewModelFourthChecked.get();
                }
                else {
                    viewModelFourthCheckedGet = false;
                }
            }
            else {
                viewModelFourthCheckedGet = false;
            }
            if ((dirtyFlags & 0x884L) != 0) {
                // viewModel.parentalControlType
                ObservableBoolean viewModelFifthChecked;
                if (viewModel != null) {
                    viewModelFifthChecked = viewModel.parentalControlType;
                }
                else {
                    viewModelFifthChecked = null;
                }
                updateRegistration(2, viewModelFifthChecked);
                if (viewModelFifthChecked != null) {
                    viewModelFifthCheckedGet = viewModelFifthChecked.get();
                }
                else {
                    viewModelFifthCheckedGet = false;
                }
            }
            else {
                viewModelFifthCheckedGet = false;
            }
            if ((dirtyFlags & 0x888L) != 0) {
                // viewModel.alertsLoaded
                ObservableBoolean viewModelNumberVisible;
                if (viewModel != null) {
                    viewModelNumberVisible = viewModel.alertsLoaded;
                }
                else {
                    viewModelNumberVisible = null;
                }
                // alertsLoaded is registered here in slot 3 for the content container, and again
                // in slot 6 further down for the progress bar.
                updateRegistration(3, viewModelNumberVisible);
                if (viewModelNumberVisible != null) {
                    viewModelNumberVisibleGet = viewModelNumberVisible.get();
                }
                else {
                    viewModelNumberVisibleGet = false;
                }
            }
            else {
                viewModelNumberVisibleGet = false;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                // viewModel.defaultType
                ObservableBoolean viewModelFirstChecked;
                if (viewModel != null) {
                    viewModelFirstChecked = viewModel.defaultType;
                }
                else {
                    viewModelFirstChecked = null;
                }
                updateRegistration(4, viewModelFirstChecked);
                if (viewModelFirstChecked != null) {
                    viewModelFirstCheckedGet = viewModelFirstChecked.get();
                }
                else {
                    viewModelFirstCheckedGet = false;
                }
            }
            else {
                viewModelFirstCheckedGet = false;
            }
            // isChanged() is a plain call, not an observable field. It is re-evaluated only on a
            // full rebind, a new view model, or the view model's property 28 (bit 0x400).
            if ((dirtyFlags & 0xc80L) != 0 && viewModel != null) {
                viewModelIsChanged = viewModel.isChanged();
            }
            else {
                viewModelIsChanged = false;
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                // viewModel.caretakerType
                ObservableBoolean viewModelThirdChecked;
                if (viewModel != null) {
                    viewModelThirdChecked = viewModel.caretakerType;
                }
                else {
                    viewModelThirdChecked = null;
                }
                updateRegistration(5, viewModelThirdChecked);
                if (viewModelThirdChecked != null) {
                    viewModelThirdCheckedGet = viewModelThirdChecked.get();
                }
                else {
                    viewModelThirdCheckedGet = false;
                }
            }
            else {
                viewModelThirdCheckedGet = false;
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                // viewModel.alertsLoaded
                ObservableBoolean viewModelProgressHidden;
                if (viewModel != null) {
                    viewModelProgressHidden = viewModel.alertsLoaded;
                }
                else {
                    viewModelProgressHidden = null;
                }
                updateRegistration(6, viewModelProgressHidden);
                // Inverts the flag, and a null field or view model counts as false. With no view
                // model, progressVisible becomes !false = true, so the progress bar is shown while
                // contentContainer is hidden.
                progressVisible = !(viewModelProgressHidden != null ? viewModelProgressHidden.get() : false);
            }
            else {
                progressVisible = false;
            }
            // 0x980 is full rebind, viewModel and viewModel.name (0x100). A null view model or
            // name yields a null phone string.
            if ((dirtyFlags & 0x980L) != 0) {
                // viewModel.name
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                else {
                    viewModelName = null;
                }
                updateRegistration(8, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
                else {
                    viewModelNameGet = null;
                }
            }
            else {
                viewModelNameGet = null;
            }
        }
        else {
            // These defaults are never written to a view: every apply check below uses a mask
            // inside 0xdff, and all of them fail when this branch runs.
            viewModelNameGet = null;
            viewModelSecondCheckedGet = false;
            viewModelFourthCheckedGet = false;
            viewModelThirdCheckedGet = false;
            progressVisible = false;
            viewModelFifthCheckedGet = false;
            viewModelIsChanged = false;
            viewModelNumberVisibleGet = false;
            viewModelFirstCheckedGet = false;
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The save button is enabled only while viewModel.isChanged() returned true. A null
            // view model leaves it disabled.
            this.saveButton.setEnabled(viewModelIsChanged);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind. They are
        // attached before the values below are pushed, so the first setChecked calls already pass
        // through the inverse listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            this.saveButton.setOnClickListener(fourthActionListener);
            // Connects phoneInput's changes to phoneListener, which writes them into
            // viewModel.name.
            PhoneEditTextBinder.bindPhoneChangedListener(this.phoneInput, null, phoneListener);
            this.iconView.setOnClickListener(navigateBackListener);
            this.frameLayout.setOnClickListener(thirdActionListener);
            // setListeners with a null checked-change listener routes every checked change
            // straight to the matching inverse listener. The value written back is the one just
            // bound, so ObservableBoolean.set sees no change and does not notify.
            CompoundButtonBindingAdapter.setListeners(this.radioFirst, null, firstRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.radioSecond, null, secondRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.radioThird, null, thirdRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.radioFourth, null, fourthRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.radioFifth, null, fifthRadioListener);
            this.footerFrame.setOnClickListener(secondActionListener);
            this.clearButton.setOnClickListener(firstActionListener);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            // Pushes viewModel.name into the phone field, or null when the view model or field is
            // absent.
            this.phoneInput.setPhone(viewModelNameGet);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            // contentContainer gets whatever visibility BindingAdapters.visibility returns for
            // alertsLoaded, the flag registered in slot 3.
            this.contentContainer.setVisibility(BindingAdapters.visibility(viewModelNumberVisibleGet));
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            // progressBar receives the opposite flag, taken from slot 6, so it is shown exactly
            // when contentContainer is not.
            this.progressBar.setVisibility(BindingAdapters.visibility(progressVisible));
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only touches the button when its state
            // differs. Without that check, view-to-model-to-view updates could keep re-firing the
            // listeners.
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, viewModelFirstCheckedGet);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, viewModelSecondCheckedGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioThird, viewModelThirdCheckedGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioFourth, viewModelFourthCheckedGet);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            // As with the other four buttons, radioFifth is written only when its own bit,
            // viewModel or full rebind is dirty.
            CompoundButtonBindingAdapter.setChecked(this.radioFifth, viewModelFifthCheckedGet);
        }
    }
}
