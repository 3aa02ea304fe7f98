/*
 * Binds one UserOfDevice to a row, showing an avatar image, a name and an access text, and reports
 * a tap on the row to a UserClickListener with that user. This class owns all four views, found by
 * binding tags in slots 0 to 3. Setters set a dirty bit and request a rebind, and executeBindings
 * clears the bits and refreshes the parts they cover. Here the callback bit does drive a view
 * change: it decides whether the row is clickable.
 */
package ru.dranovik.prizrak.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.main.view.users.UserClickListener;
import ru.dranovik.prizrak.screens.main.view.users.UserTextBinder;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;

public class UserOfDeviceItemBindingImpl extends UserOfDeviceBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    public UserOfDeviceItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserOfDeviceItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Nothing is passed to the base class, and a local field count of 0 means no observable
        // object is watched.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks below, so assigning it alone refreshes the click state, the
            // avatar and both texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Bit 0x1 reaches the click block through mask 0x5, so clearing the callback also makes the
     * row not clickable on the next pass.
     */
    public void setCallback(UserClickListener Callback) {
        this.mViewModel = Callback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 25 :
                setCallback((UserClickListener) variable);
                return true;
            case 36 :
                setDevice((ru.dranovik.tecapi.api.entity.telematics.UserOfDevice) variable);
                return true;
        }
        return false;
    }

    public void setDevice(ru.dranovik.tecapi.api.entity.telematics.UserOfDevice Device) {
        this.mUserOfDevice = Device;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int variant, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UserClickListener viewModel = mViewModel;
        // userOfDevice
        ru.dranovik.tecapi.api.entity.telematics.UserOfDevice userOfDevice = mUserOfDevice;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The user is passed as stored and may be null.
        if (viewModelJavaLangObjectNull) {

            viewModel.onUserSelected(userOfDevice);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and reset happen under one lock, so a setter that runs during this pass leaves
            // its bit for the next pass.
            this.dirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UserClickListener viewModel = mViewModel;
        // userOfDevice
        ru.dranovik.tecapi.api.entity.telematics.UserOfDevice userOfDevice = mUserOfDevice;
        // userOfDevice.getProfileImageUrl()
        java.lang.String userOfDeviceProfileImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setCallback(null) leaves 0x1. 0x1 & 0x5 is nonzero, so the flag stays false
            // and the container gets the listener but is made not clickable. 0x1 & 0x6 is 0, so
            // the image and texts are untouched.
            if ((viewModel) != (null)) {
                // read viewModel != null
                viewModelJavaLangObjectNull = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(viewModelJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null user gives a null image URL, so loadAvatar and both text binders below
                // receive null.
                if (userOfDevice != null) {
                    // read userOfDevice.getProfileImageUrl()
                    userOfDeviceProfileImageUrl = userOfDevice.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The third argument is the clickable state, so the row is clickable only while a
            // callback is set.
            ViewBindingAdapter.setOnClick(this.container, this.clickListener, viewModelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ProfileInfoViewModel.loadAvatar(this.imageView, userOfDeviceProfileImageUrl);
            UserTextBinder.setUserName(this.titleText, userOfDevice);
            UserTextBinder.setAccessInfo(this.subtitleText, userOfDevice);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): userOfDevice
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel == null
        flag 4 (0x10L): viewModel != null
    flag mapping end*/
}
