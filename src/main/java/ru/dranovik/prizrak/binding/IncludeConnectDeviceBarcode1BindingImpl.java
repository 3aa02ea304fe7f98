/*
 * Binds a uid entry form to a DeviceFormViewModel in both directions. The view model's uid, uid
 * error, notifications flag and uid validity drive the input, its layout error, the checkbox and
 * the submit button, while edits to the input and checkbox are written back through two
 * InverseBindingListeners. The view model's field changes arrive through onFieldChange and set
 * bits in mDirtyFlags; executeBindings clears them and updates only the matching views. Four
 * ClickListeners share onItemClicked, tell themselves apart by source id, and each calls one
 * method of the ConnectDeviceUidFragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IncludeConnectDeviceBarcode1BindingImpl extends IncludeConnectDeviceBarcode1Binding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The notice view has an id but no bound expression; it sits in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.notice, 8);
    }
    /**
     * Writes the checkbox's checked state back to the view model when it changes; does nothing
     * while no view model is set.
     */
    private androidx.databinding.InverseBindingListener checkBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBox.isChecked
            boolean notificationsEnabled = checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel = IncludeConnectDeviceBarcode1BindingImpl.this.viewModel;

            // The view model is read when the change happens, not when the listener was attached,
            // so a later setViewModel is respected.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNotificationsEnabled(notificationsEnabled);
            }
        }
    };
    /**
     * Writes the input's text back as the view model's uid on each change; does nothing while no
     * view model is set.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(uidInput)
            String uid = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel = IncludeConnectDeviceBarcode1BindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setUid(uid);
            }
        }
    };

    /**
     * Starts with every bit set, so the binding is pending before the constructor's invalidateAll
     * narrows the flags to 64.
     */
    private long mDirtyFlags = -1L;
    private final ImageView iconView;
    private final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    private final TextView helpText;
    private final TextView linkText;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener submitClickListener;

    public IncludeConnectDeviceBarcode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 7 for the layout's bound views and 8 for the notice.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeConnectDeviceBarcode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, which setViewModel registers under id 0. The superclass
        // keeps the submit button, input layout, notice, content layout and input as its own
        // fields, which are used below.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[2]
            );
        // Clears the tag that mapBindings used to index this view; the same is done for each view
        // below.
        this.submitButton.setTag(null);
        this.codeInputLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.helpText = (android.widget.TextView) bindings[6];
        this.helpText.setTag(null);
        this.linkText = (android.widget.TextView) bindings[7];
        this.linkText.setTag(null);
        this.contentLayout.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        // listeners
        helpClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        // These ids choose the branch in onItemClicked: 3 help text, 4 link text, 2 icon, 1 submit
        // button (the valid uid goes on to the code step). They must match the cases there.
        linkClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 4);
        iconClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        // Source id 1 makes onItemClicked call the fragment's showScanStep.
        submitClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is 0x40, which every mask in executeBindings includes. The next pass
                // therefore reads all view model values and also attaches the listeners and the
                // text watcher.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean updateDirtyFlag(ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel, int fieldId) {
        // Maps view model field ids to dirty bits: 0 to 0x1, 235 to 0x4, 234 to 0x8, 77 to 0x10
        // and 236 to 0x20. Apart from 0x1, each bit falls in just one mask below. For example,
        // field 234 gives 0x8, which only mask 0x49 holds, so only the input text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 127 and 241 are the variable ids for the fragment and the view model; any other id
        // returns false.
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings holds 0x2, since the click cases read the fragment at
            // click time and no view has to change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel ViewModel) {
        // Observes the new view model under local id 0 in place of the old one, so its field
        // changes reach updateDirtyFlag.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in all four value masks, so a new view model rereads the uid, the error,
            // the notifications flag and the button state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackView) {
        // sourceId is the id each ClickListener was built with. An id outside 1 to 4 does nothing,
        // and every case does nothing while no fragment is set.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showScanStep();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openDeviceSettings();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openConnectionProblems();
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openNilkSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags under the lock, so bits set during this pass wait for
            // the next one.
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel = this.viewModel;
        boolean buttonstate = false;
        java.lang.String uidError = null;
        java.lang.String uid = null;
        boolean notificationsState = false;
        // The button state comes from isUidValid. Each read below falls back to false or null when
        // no view model is set.
        if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.buttonEnabled
                buttonstate = ((dirtyFlags & 0x61L) != 0) ? ((viewModel) != null) ? viewModel.isUidValid() : false : false;
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // read viewModel.uidError
                uidError = ((dirtyFlags & 0x45L) != 0) ? ((viewModel) != null) ? viewModel
                .getUidError() : null : null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.uid
                uid = ((dirtyFlags & 0x49L) != 0) ? ((viewModel) != null) ? viewModel
                .getUid() : null : null;
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.notificationsEnabled
                notificationsState = ((dirtyFlags & 0x51L) != 0) ? ((viewModel) != null) ? viewModel
                .isNotificationsEnabled() : false : false;
        }
        // For example, flags 0x20 after field 236 changes: only mask 0x61 matches, so only the
        // button's enabled state is refreshed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.submitButton.setEnabled(buttonstate);
        }
        // Only on a full invalidation (0x40) are the click listeners, the checkbox listener and
        // the text watcher attached, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            this.iconView.setOnClickListener(iconClickListener);
            // No plain change listener is passed, only the inverse listener that writes back to
            // the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);
            this.helpText.setOnClickListener(helpClickListener);
            this.linkText.setOnClickListener(linkClickListener);
            // The before, on and after callbacks are null; only textListener is passed, and the
            // watcher calls it when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.codeInputLayout.setError(uidError);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the box already has this
            // state, so a toggle written back by checkBoxListener does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, notificationsState);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so a uid just typed and written back does not loop through textListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, uid);
        }
    }
}
