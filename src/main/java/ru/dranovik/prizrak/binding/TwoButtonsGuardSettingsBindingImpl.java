/*
 * Binds the two-button guard settings screen to an ObservableSwitchState and its fragment. It
 * keeps three icons, three text views and a pair of radio buttons in step with one
 * ObservableBoolean. Setters and observer callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views they cover. The radio buttons write back into the same ObservableBoolean through two
 * inverse listeners, and the back button reaches the fragment's popBack through a ClickListener
 * that calls onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState;
import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment;

public class TwoButtonsGuardSettingsBindingImpl extends TwoButtonsGuardSettingsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView statusView;
    /**
     * Created once in the constructor with id 1, and attached to the back button only during a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Writes the opposite of the first radio's checked state into viewModel.observableState when
     * that radio changes, so checking it stores false. Nothing is written when the view model or
     * its observableState is null.
     */
    private InverseBindingListener guardOnListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // the first radio button is checked when the state is off
                    boolean guardOn = ((boolean) (!firstRadio.isChecked()));
                    // viewModel
                    ObservableSwitchState viewModel = TwoButtonsGuardSettingsBindingImpl.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.observableState
                    ObservableBoolean viewModelObservableState = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel.observableState != null
                    boolean viewModelObservableStateJavaLangObjectNull = false;
                    if (viewModelJavaLangObjectNull) {


                        viewModelObservableState = viewModel.observableState;

                        viewModelObservableStateJavaLangObjectNull = (viewModelObservableState) != (null);
                    }
                    if (viewModelObservableStateJavaLangObjectNull) {


                        viewModelObservableState.set(guardOn);
                    }
                }
            };
    /**
     * Counterpart of guardOnListener for the second radio: its checked state goes into
     * observableState as is, so checking it stores true and both radios agree on what the value
     * means.
     */
    private InverseBindingListener guardOffListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean guardOff = ((boolean) (secondRadio.isChecked()));
                    // viewModel
                    ObservableSwitchState viewModel = TwoButtonsGuardSettingsBindingImpl.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.observableState
                    ObservableBoolean viewModelObservableState = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel.observableState != null
                    boolean viewModelObservableStateJavaLangObjectNull = false;
                    if (viewModelJavaLangObjectNull) {


                        viewModelObservableState = viewModel.observableState;

                        viewModelObservableStateJavaLangObjectNull = (viewModelObservableState) != (null);
                    }
                    if (viewModelObservableStateJavaLangObjectNull) {


                        viewModelObservableState.set(guardOff);
                    }
                }
            };

    // dirty flags: 0x1 viewModel.observableState, 0x2 viewModel, 0x4 fragment, 0x8 rebind all
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Views that have ids but no bound values get slots 10 to 16 of the bindings array. Slots
        // 0 to 9 hold the root and the bound views, so mapBindings is asked for 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.oneTwoLayout, 15);
        sViewsWithIds.put(R.id.phoneBody, 16);
    }

    public TwoButtonsGuardSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TwoButtonsGuardSettingsBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for observableState and slot 1 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[14], (android.widget.RadioButton) bindings[2], (android.widget.FrameLayout) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.TextView) bindings[11], (android.widget.FrameLayout) bindings[10], (android.widget.RadioButton) bindings[3]);
        // setTag(null) clears the tags that mapBindings used to locate each view.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[9];
        this.statusView.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        // Sets only the 0x8 bit, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already selects every update in
            // executeBindings; it lies inside both masks tested there.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the nested ObservableBoolean
        // and 1 is the view model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableSwitchState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean observableState, int fieldId) {
        // Only property id 0 marks the state dirty. Notifications with other property ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ObservableSwitchState switchState, int fieldId) {
        // A view-model notification with property id 0 sets 0x2, which makes executeBindings read
        // observableState again and re-register on it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 and 241 are the only variable ids this binding accepts. Any other id returns false
        // so the caller knows the value was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        if (127 == variableId) {
            setFragment((TwoButtonsGuardSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((ObservableSwitchState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable TwoButtonsGuardSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // The 0x4 bit lies outside the 0xb mask used in executeBindings, so a new fragment
            // alone updates no view. onItemClicked reads the field at click time instead.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ObservableSwitchState ViewModel) {
        // Moves the slot 1 observer from the old view model to the new one, or drops it for null.
        // Changes on the old object then stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * viewId is not checked, since the back button's listener is the only ClickListener here. When
     * no fragment is set, the click does nothing.
     */
    @Override
    public final void onItemClicked(int viewId, android.view.View view){
        {
            // fragment
            BaseFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment != null


            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.popBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ObservableSwitchState viewModel = this.viewModel;
        // 0xb is 0x1 | 0x2 | 0x8: a state change, a view-model change or a full rebind. For
        // example, after only setFragment the flags are 0x4, 0x4 & 0xb is 0, and the views keep
        // their values.
        long stateDirtyFlags = dirtyFlags & 0xbL;
        // viewModel.observableState.get()
        boolean viewModelObservableStateGet = false;
        // !viewModel.observableState.get()
        boolean notViewModelObservableStateGet;
        if (stateDirtyFlags != 0) {
            // viewModel.observableState
            ObservableBoolean viewModelObservableState = null;
            if (viewModel != null) {
                viewModelObservableState = viewModel.observableState;
            }
            // Registered again on each such pass, so slot 0 watches the observableState of the
            // current view model. With null, it stops watching.
            updateRegistration(0, viewModelObservableState);
            if (viewModelObservableState != null) {
                viewModelObservableStateGet = viewModelObservableState.get();
            }
            // A missing view model or observableState reads as false, so the views take their off
            // layout.
            notViewModelObservableStateGet = !viewModelObservableStateGet;
        } else {
            notViewModelObservableStateGet = false;
        }
        if (stateDirtyFlags != 0) {
            // With the state true, the first two icons, the title and the description take the
            // visibility for true, and the third icon and the status take the one for false. The
            // second radio is checked for true and the first for false, matching what the inverse
            // listeners write back.
            this.firstIcon.setVisibility(BindingAdapters.visibility(viewModelObservableStateGet));
            this.secondIcon.setVisibility(BindingAdapters.visibility(viewModelObservableStateGet));
            this.thirdIcon.setVisibility(BindingAdapters.visibility(notViewModelObservableStateGet));
            this.titleView.setVisibility(BindingAdapters.visibility(viewModelObservableStateGet));
            this.descriptionView.setVisibility(BindingAdapters.visibility(viewModelObservableStateGet));
            this.statusView.setVisibility(BindingAdapters.visibility(notViewModelObservableStateGet));
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, notViewModelObservableStateGet);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelObservableStateGet);
        }
        // Listeners are attached only on a full rebind, which the constructor requests, so they
        // are set once rather than on every state change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, this.guardOnListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, this.guardOffListener);
        }
    }
}
