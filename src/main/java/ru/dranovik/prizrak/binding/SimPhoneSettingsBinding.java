/*
 * Connects a SIM phone-number screen to a SettingOptionViewModel and its fragment. The edit field
 * shows and edits the view model's text, the enabled flag drives the visibility of layout2, and
 * three clickable views call the fragment to go back, save the number or request contact
 * permission. Three objects are observed at once (the text field, the enabled flag and the view
 * model), each with its own dirty bit. executeBindings re-reads only the parts whose bits are set.
 * Typed text flows back through mPhoneAttrChanged into viewModel.text, and clicks reach
 * onItemClicked through ClickListener ids 1 to 3.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment;

public class SimPhoneSettingsBinding extends SimPhoneSettingsFragmentBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 of the bindings array take views found by these ids; slots 0 to 5 hold views
     * located by layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 7);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 9);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 10);
        sViewsWithIds.put(ru.dranovik.black.R.id.cardView2, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mRoot;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.EditText mPhoneEdit;
    @NonNull
    private final android.widget.ImageView mClearButton;
    /**
     * Listener field numbers differ from click ids: mCallback1 sends 3, mCallback2 sends 1 and
     * mCallback3 sends 2, matching the cases in onItemClicked.
     */
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener mPhoneAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of: TextViewBindingAdapter.getTextString(mPhoneEdit)
            java.lang.String PhoneEditValue = TextViewBindingAdapter.getTextString(mPhoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SettingOptionViewModel viewModel = SimPhoneSettingsBinding.this.viewModel;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel.text
            ObservableField<java.lang.String> viewModelText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextJavaLangObjectNull = (viewModel.text) != (null);
                if (viewModelTextJavaLangObjectNull) {



                    viewModelText = viewModel.text;
                    viewModelText.set(PhoneEditValue);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    public SimPhoneSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: indexes 0 to 5 come from layout tags and 6 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SimPhoneSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for viewModel.text, viewModel.enabled and the view
        // model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.button.setTag(null);
        this.layout2.setTag(null);
        this.mRoot = (android.widget.ScrollView) bindings[0];
        this.mRoot.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.mPhoneEdit = (android.widget.EditText) bindings[2];
        this.mPhoneEdit.setTag(null);
        this.mClearButton = (android.widget.ImageView) bindings[3];
        this.mClearButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        mCallback2 = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        mCallback3 = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        // base list of observables
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10 alone, the bit behind the one-time listener setup
            // and part of every refresh mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which of the three observed objects changed; each handler then
        // sets its own bit only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBooleanField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((SettingOptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 makes the next pass re-read viewModel.text and push it into the edit field.
     */
    private boolean onChangePhoneField(ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read viewModel.enabled and update layout2's visibility.
     */
    private boolean onChangeBooleanField(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which is in both refresh masks, so both the text and the enabled flag are re-read.
     * Any other field id of the view model causes no rebind.
     */
    private boolean onChangeViewModel(SettingOptionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 127 is the fragment and 241 the view model; any other id returns false.
        switch(variableId) {
            case 127 :
                setFragment((ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment) variable);
                return true;
            case 241 :
                setViewModel((SettingOptionViewModel) variable);
                return true;
        }
        return false;
    }


    @Override
    public void setFragment(@Nullable ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment Fragment) {
        // The fragment is read only in onItemClicked, so bit 0x8 is in no refresh mask and only
        // schedules a pass that updates nothing.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingOptionViewModel ViewModel) {
        // Registers the view model in slot 2. Its text and enabled fields are registered
        // separately in slots 0 and 1 during executeBindings, once the new object's fields are
        // read.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Each case copies the fragment to a local, so the null check and the call use one
        // reference; with no fragment set, a click is ignored.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // fragment
                BaseFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.popBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                SimPhoneSettingsFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.savePhone();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                SimPhoneSettingsFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.requestContactPermission();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
// Begin: Data Binding Block
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes made during the pass set new
            // bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
// localize variables for thread safety
// viewModel.text != null
        boolean viewModelTextJavaLangObjectNull = false;
// viewModel != null
        boolean viewModelJavaLangObjectNull = false;
// viewModel.text
        ObservableField<java.lang.String> viewModelText = null;
// viewModel.enabled
        ObservableBoolean viewModelEnabled = null;
// viewModel.enabled != null
        boolean viewModelEnabledJavaLangObjectNull = false;
// viewModel.text.get()
        java.lang.String viewModelTextGet = null;
// viewModel
        SettingOptionViewModel viewModel = this.viewModel;
// viewModel.enabled.get()
        boolean viewModelEnabledGet = false;

        // 0x17 is the union of the text mask 0x15 and the enabled mask 0x16. Example: when only
        // the enabled flag changes, bit 0x2 is set. It passes 0x16 but not 0x15, so the text is
        // neither re-read nor re-set.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelText = viewModel.text;
                        }
                    }

                // Registers slot 0 on whatever text field the current view model holds, so
                // swapping the view model or its text object moves the observer along. With no
                // view model or text field, the text stays null.
                updateRegistration(0, viewModelText);


                    {

                        viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                        if (viewModelTextJavaLangObjectNull) {


                            viewModelTextGet = viewModelText.get();
                        }
                    }

            }
            if ((dirtyFlags & 0x16L) != 0) {

                    {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelEnabled = viewModel.enabled;
                        }
                    }

                // The same re-registration for the enabled flag in slot 1; with no view model or
                // flag, the value stays false.
                updateRegistration(1, viewModelEnabled);


                    {

                        viewModelEnabledJavaLangObjectNull = (viewModelEnabled) != (null);
                        if (viewModelEnabledJavaLangObjectNull) {


                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                    }
            }
        }
// batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            // The button saves; the icon beside the number picks one from the contacts.
            this.button.setOnClickListener(mCallback3);
            // The back view reports id 1, which calls popBack on the fragment.
            this.backButton.setOnClickListener(mCallback2);
            // Passes null for the before, on and after callbacks and installs only the inverse
            // listener, so each text change is written into viewModel.text.
            TextViewBindingAdapter.setTextWatcher(this.mPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneAttrChanged);
            this.mClearButton.setOnClickListener(mCallback1);
        }
        // The visibility comes from BindingAdapters.toVisibility applied to the enabled value,
        // which is false when no view model or flag is set.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            this.layout2.setVisibility(BindingAdapters.toVisibility(viewModelEnabledGet));
        }
        // Null text, as when no view model or text field is set, is passed on to setText
        // unchanged.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mPhoneEdit, viewModelTextGet);
        }
    }
    // dirty flag values
/* flag mapping
    flag 0 (0x1L): viewModel.text
    flag 1 (0x2L): viewModel.enabled
    flag 2 (0x3L): viewModel
    flag 3 (0x4L): fragment
    flag 4 (0x5L): null
flag mapping end*/
}
