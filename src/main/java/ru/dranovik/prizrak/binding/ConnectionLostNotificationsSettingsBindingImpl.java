/*
 * Binds the notification settings layout to a NotificationSettingsViewModel and a fragment. Nine
 * observable fields of the view model are registered under local ids 0 to 8, and the view model
 * itself under 9. Each change handler ORs a bit into mDirtyFlags, and the rebind later runs
 * executeBindings, which reads only the fields whose bits are set and pushes them into check
 * boxes, texts and visibilities. Three InverseBindingListeners carry check-box toggles back into
 * the view model, and five ClickListener ids route taps to the fragment. An included navigation
 * row is a contained binding fed the view model's header item.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

public class ConnectionLostNotificationsSettingsBindingImpl extends ConnectionLostNotificationsSettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 18 binding slots; the included nav layout lives inside the view in slot 9
        // and its binding fills slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(9, new String[] {"item_nav_to_fragment_include"},
            new int[] {12}, new int[] {R.layout.item_nav_to_fragment_include});
        // Views that carry no bound expression but are still exposed; they fill slots 13 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.title, 17);
    }

    /**
     * Writes checkBoxSecond's state back into viewModel.smsEnabled. With no view model or a
     * null field, the user's change is not stored.
     */
    private InverseBindingListener autoConnectListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean checked = smsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NotificationSettingsViewModel viewModel = mViewModel;
            // viewModel.smsEnabled
            ObservableBoolean viewModelEmailEnabledField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailEnabledField = viewModel.smsEnabled;

                if (viewModelEmailEnabledField != null) {
                    viewModelEmailEnabledField.set(checked);
                }
            }
        }
    };
    /**
     * Writes callCheckBox's state into viewModel.emailEnabled, which is also the field
     * executeBindings reads to set callCheckBox, so a toggle flows out and back through local id
     * 0.
     */
    private InverseBindingListener notificationListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean checked = callCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NotificationSettingsViewModel viewModel = mViewModel;
            // viewModel.emailEnabled
            ObservableBoolean viewModelEmailField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailField = viewModel.emailEnabled;

                if (viewModelEmailField != null) {
                    viewModelEmailField.set(checked);
                }
            }
        }
    };
    /**
     * Writes alertsCheckBox's state into viewModel.callEnabled, the field read back into
     * alertsCheckBox under local id 3.
     */
    private InverseBindingListener lostConnectionListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean checked = alertsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NotificationSettingsViewModel viewModel = mViewModel;
            // viewModel.callEnabled
            ObservableBoolean viewModelCallField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCallField = viewModel.callEnabled;

                if (viewModelCallField != null) {
                    viewModelCallField.set(checked);
                }
            }
        }
    };
    // mIncludedNav
    private final ViewModelBinding mIncludedNav;
    private final FrameLayout mFrameLayout;
    private final View.OnClickListener mOnClickListener4;
    private final TextView mNotice1Text;
    private final View.OnClickListener mOnClickListener2;
    private final View.OnClickListener mOnClickListener5;
    private final TextView mNotice2Text;
    private final View.OnClickListener mOnClickListener3;
    private final View.OnClickListener mOnClickListener1;
    private final ConstraintLayout mRootLayout;
    private final ImageView mIconImage;
    private final TextView mTitleText;
    private final TextView mDescriptionText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1;

    public ConnectionLostNotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots, matching the size given to sIncludes and the highest index 17 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included nav row also counts, since executeBindings drives it
        // through executeBindingsOn.
        if (mIncludedNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask executeBindings tests, so the next pass rereads every
            // field and attaches every listener. Overwriting other bits loses nothing, because all
            // of them are covered.
            mDirtyFlags = 0x1000L;
        }
        mIncludedNav.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings or
        // setViewModel. For the observable fields only fieldId 0, the whole value, marks a bit;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionField((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSwitchField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStringField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLostField((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlagField((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeNotifyField((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFragmentField((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeAlertField((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModel((NotificationSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is viewModel.emailEnabled. Bit 0x1 rereads it into callCheckBox, and 0x800
     * recomputes isChanged for submitButton.
     */
    private boolean onChangeConnectionField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x801L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 1 is viewModel.smsOn; bit 0x2 drives the visibility block.
     */
    private boolean onChangeSwitchField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2 is viewModel.emailText; bit 0x4 sets smsCheckBox's text.
     */
    private boolean onChangeStringField(ObservableField<String> androidxDatabindingObservableArrayListField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 3 is viewModel.callEnabled; 0x8 rereads it into alertsCheckBox and 0x800 recomputes
     * isChanged.
     */
    private boolean onChangeLostField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x808L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4 is viewModel.hasPhone; bit 0x10 sets whether smsCheckBox is enabled.
     */
    private boolean onChangeFlagField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5 is viewModel.emailOn; bit 0x20 sets smsLayout's visibility.
     */
    private boolean onChangeNotifyField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 6 is viewModel.smsText; bit 0x40 sets alertsCheckBox's text.
     */
    private boolean onChangeTitleField(ObservableField<String> androidxDatabindingObservableArrayListField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change sets 0x200, which appears in every field mask, so all fields and the
     * header item are reread. Property 28 sets only 0x800 and refreshes just submitButton's
     * enabled state.
     */
    private boolean onChangeViewModel(NotificationSettingsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // property read through isButtonEnabled()
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 7 is viewModel.smsEnabled; 0x80 rereads it into smsCheckBox and 0x800 recomputes
     * isChanged.
     */
    private boolean onChangeFragmentField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x880L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 8 is viewModel.hasEmail; bit 0x100 sets whether alertsCheckBox is enabled.
     */
    private boolean onChangeAlertField(ObservableBoolean androidxDatabindingObservableArraySetField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 is the id of the fragment variable, 241 the id of the viewModel variable
        switch(variableId) {
            case 127 :
                setFragment((ConnectionLostNotificationsSettingsFragment) variable);
                return true;
            case 241 :
                setViewModel((NotificationSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setFragment(ConnectionLostNotificationsSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x400 is outside 0x1bff and every other mask, so a new fragment updates no view.
            // Click handlers read mFragment when tapped, so they still see it.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NotificationSettingsViewModel ViewModel) {
        // Moves the observer for local id 9 to the new view model before the field is stored, so
        // property changes from the old model stop marking bits here.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so changes made during this pass schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NotificationSettingsViewModel viewModel = mViewModel;
        // Defaults kept when the view model or a field is null. Each is only written to a view
        // under the same mask that read it, so a default never overwrites a value that was not
        // refreshed.
        boolean viewModelFirstCheckedGet = false;
        boolean viewModelContentVisibleGet = false;
        String viewModelSecondTextGet = null;
        boolean viewModelThirdCheckedGet = false;
        boolean viewModelSecondEnabledGet = false;
        boolean viewModelFrameVisibleGet = false;
        String viewModelThirdTextGet = null;
        boolean viewModelSecondCheckedGet = false;
        boolean viewModelThirdEnabledGet = false;
        boolean viewModelContentVisibleGetNot = false;
        boolean viewModelButtonEnabled = false;
        SettingsItem viewModelNavItem = null;

        // each bit of dirtyFlags marks an observable or variable changed since the last pass
        if ((dirtyFlags & 0x1bffL) != 0) {
            // Mask 0x1201 is full invalidation, new view model, or emailEnabled changed. For
            // example, toggling callCheckBox sets emailEnabled, onChangeConnectionField ORs 0x801,
            // and 0x801 & 0x1201 is non-zero, so this block reruns.
            if ((dirtyFlags & 0x1201L) != 0) {
                ObservableBoolean viewModelFirstChecked = null;
                if (viewModel != null) {
                    viewModelFirstChecked = viewModel.emailEnabled;
                }
                // Called even with a null field, so a registration left from an earlier view model
                // under id 0 is replaced.
                updateRegistration(0, viewModelFirstChecked);
                if (viewModelFirstChecked != null) {
                    viewModelFirstCheckedGet = viewModelFirstChecked.get();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                ObservableBoolean viewModelContentVisible = null;
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.smsOn;
                }
                updateRegistration(1, viewModelContentVisible);
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleGet = viewModelContentVisible.get();
                }
                // The negation feeds the two notice texts, which show in the opposite state to the
                // rest of the content.
                viewModelContentVisibleGetNot = !viewModelContentVisibleGet;
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                ObservableField<String> viewModelSecondText = null;
                if (viewModel != null) {
                    viewModelSecondText = viewModel.emailText;
                }
                updateRegistration(2, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x1208L) != 0) {
                ObservableBoolean viewModelThirdChecked = null;
                if (viewModel != null) {
                    viewModelThirdChecked = viewModel.callEnabled;
                }
                updateRegistration(3, viewModelThirdChecked);
                if (viewModelThirdChecked != null) {
                    viewModelThirdCheckedGet = viewModelThirdChecked.get();
                }
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                ObservableBoolean viewModelSecondEnabled = null;
                if (viewModel != null) {
                    viewModelSecondEnabled = viewModel.hasPhone;
                }
                updateRegistration(4, viewModelSecondEnabled);
                if (viewModelSecondEnabled != null) {
                    viewModelSecondEnabledGet = viewModelSecondEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1220L) != 0) {
                ObservableBoolean viewModelFrameVisible = null;
                if (viewModel != null) {
                    viewModelFrameVisible = viewModel.emailOn;
                }
                updateRegistration(5, viewModelFrameVisible);
                if (viewModelFrameVisible != null) {
                    viewModelFrameVisibleGet = viewModelFrameVisible.get();
                }
            }
            if ((dirtyFlags & 0x1240L) != 0) {
                ObservableField<String> viewModelThirdText = null;
                if (viewModel != null) {
                    viewModelThirdText = viewModel.smsText;
                }
                updateRegistration(6, viewModelThirdText);
                if (viewModelThirdText != null) {
                    viewModelThirdTextGet = viewModelThirdText.get();
                }
            }
            if ((dirtyFlags & 0x1280L) != 0) {
                ObservableBoolean viewModelSecondChecked = null;
                if (viewModel != null) {
                    viewModelSecondChecked = viewModel.smsEnabled;
                }
                updateRegistration(7, viewModelSecondChecked);
                if (viewModelSecondChecked != null) {
                    viewModelSecondCheckedGet = viewModelSecondChecked.get();
                }
            }
            // isChanged is recomputed on full invalidation, a new view model, or 0x800. For
            // example, unticking alertsCheckBox sets callEnabled, 0x808 is ORed, and 0x808 &
            // 0x1a00 is 0x800, so submitButton's enabled state is refreshed in the same pass.
            if ((dirtyFlags & 0x1a00L) != 0 && viewModel != null) {
                viewModelButtonEnabled = viewModel.isChanged();
            }
            // The header item is not observed, so it is read only on full invalidation or a new
            // view model.
            if ((dirtyFlags & 0x1200L) != 0 && viewModel != null) {
                viewModelNavItem = viewModel.getHeaderOption();
            }
            if ((dirtyFlags & 0x1300L) != 0) {
                ObservableBoolean viewModelThirdEnabled = null;
                if (viewModel != null) {
                    viewModelThirdEnabled = viewModel.hasEmail;
                }
                updateRegistration(8, viewModelThirdEnabled);
                if (viewModelThirdEnabled != null) {
                    viewModelThirdEnabledGet = viewModelThirdEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.submitButton.setEnabled(viewModelButtonEnabled);
        }
        // Listeners and resource texts are set only on full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.submitButton.setOnClickListener(mOnClickListener5);
            // Null means no plain checked-change listener; the inverse listener writes the new
            // state back into the view model.
            CompoundButtonBindingAdapter.setListeners(this.smsCheckBox, null, autoConnectListener);
            this.mIconImage.setOnClickListener(mOnClickListener1);
            this.mNotice1Text.setOnClickListener(mOnClickListener2);
            BindingAdapters.setHtmlText(this.mNotice1Text, this.mNotice1Text.getResources().getString(R.string.nilk_notice_nitifications1));
            this.mNotice2Text.setOnClickListener(mOnClickListener3);
            BindingAdapters.setHtmlText(this.mNotice2Text, this.mNotice2Text.getResources().getString(R.string.nilk_notice_nitifications2));
            this.mFrameLayout.setOnClickListener(mOnClickListener4);
            CompoundButtonBindingAdapter.setListeners(this.callCheckBox, null, notificationListener);
            CompoundButtonBindingAdapter.setListeners(this.alertsCheckBox, null, lostConnectionListener);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.smsCheckBox, viewModelSecondCheckedGet);
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            this.smsCheckBox.setEnabled(viewModelSecondEnabledGet);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            TextViewBindingAdapter.setText(this.smsCheckBox, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // When smsOn is true the check boxes, title, description and frame use the true state
            // and both notices use false; when it is false the states swap.
            this.smsCheckBox.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGet));
            this.mTitleText.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGet));
            this.mNotice1Text.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGetNot));
            this.mNotice2Text.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGetNot));
            this.mDescriptionText.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGet));
            this.mFrameLayout.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGet));
            this.alertsCheckBox.setVisibility(BindingAdapters.toVisibility(viewModelContentVisibleGet));
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            this.smsLayout.setVisibility(BindingAdapters.toVisibility(viewModelFrameVisibleGet));
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // With no view model the included row receives null.
            this.mIncludedNav.setViewModel(viewModelNavItem);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.callCheckBox, viewModelFirstCheckedGet);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.alertsCheckBox, viewModelThirdCheckedGet);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            this.alertsCheckBox.setEnabled(viewModelThirdEnabledGet);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            TextViewBindingAdapter.setText(this.alertsCheckBox, viewModelThirdTextGet);
        }
        // Runs the included row's own pending pass after its view model was set above.
        executeBindingsOn(this.mIncludedNav);
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Ids match the constructor: 1 icon, 2 first notice, 3 second notice, 4 frame, 5 submit
        // button. Each case does nothing while mFragment is null.
        switch(sourceId) {
            case 1: {
                // fragment
                BaseFragment fragment0 = mFragment;
                if ((fragment0) != (null)) {

                    // Held as BaseFragment because only popBack is needed here.
                    fragment0.popBack();
                }
                break;
            }
            case 2: {
                // fragment
                ConnectionLostNotificationsSettingsFragment fragment2 = mFragment;
                if ((fragment2) != (null)) {

                    fragment2.openAlertsScreen();
                }
                break;
            }
            case 3: {
                // fragment
                ConnectionLostNotificationsSettingsFragment fragment1 = mFragment;
                if ((fragment1) != (null)) {

                    fragment1.openUserNotificationsScreen();
                }
                break;
            }
            case 4: {
                // fragment
                ConnectionLostNotificationsSettingsFragment fragment3 = mFragment;
                if ((fragment3) != (null)) {

                    fragment3.openConnectionLostScreen();
                }
                break;
            }
            case 5: {
                // fragment
                ConnectionLostNotificationsSettingsFragment fragment4 = mFragment;
                if ((fragment4) != (null)) {

                    fragment4.submitSettings();
                }
                break;
            }
        }
    }

    private ConnectionLostNotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local field ids, 0 to 8 for view model fields and 9 for the view
        // model.
        super(bindingComponent, root, 10
            , (Button) bindings[10]
            , (CheckBox) bindings[3]
            , (FrameLayout) bindings[11]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[16]
            );
        this.submitButton.setTag(null);
        this.smsCheckBox.setTag(null);
        this.smsLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconImage = (ImageView) bindings[1];
        this.mIconImage.setTag(null);
        this.mTitleText = (TextView) bindings[5];
        this.mTitleText.setTag(null);
        this.mNotice1Text = (TextView) bindings[6];
        this.mNotice1Text.setTag(null);
        this.mNotice2Text = (TextView) bindings[7];
        this.mNotice2Text.setTag(null);
        this.mDescriptionText = (TextView) bindings[8];
        this.mDescriptionText.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[9];
        this.mFrameLayout.setTag(null);
        this.mIncludedNav = (ViewModelBinding) bindings[12];
        // Registers the nav row as a child binding so it shares this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.mIncludedNav);
        this.callCheckBox.setTag(null);
        this.alertsCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener4 = new ClickListener(this, 4);
        mOnClickListener2 = new ClickListener(this, 2);
        mOnClickListener5 = new ClickListener(this, 5);
        mOnClickListener3 = new ClickListener(this, 3);
        mOnClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
