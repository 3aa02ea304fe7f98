/*
 * Binds a form screen both ways to an AccessDurationViewModel and a
 * ProvideRegistrationCodeFragment; the screen has four check boxes, a custom seek bar, a
 * collapsible header, a content frame and a submit button. From view model to view, the view model
 * and seven observables inside it are registered under local field ids 0 to 7. Their change
 * callbacks set bits in mDirtyFlags, and executeBindings re-reads only the values whose bits are
 * set. From view to view model, six InverseBindingListener instances attached on the first pass
 * copy the check states, the seek bar value and the header's collapsed state back into the
 * matching observables, which then flag their own rebind. Back and submit taps reach onItemClicked
 * through ClickListener and call the fragment only when one is set.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment;
import ru.dranovik.prizrak.views.CollapsedHeaderBinder;
import ru.dranovik.prizrak.views.CollapsedHeaderView;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings;

public class RegistrationCodeBinding extends ProvideRegistrationCodeFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes here; these ids map to slots 11 to 18 of the 19-slot array, which
        // hold views that carry no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 11);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.layout, 16);
        sViewsWithIds.put(ru.dranovik.black.R.id.basic, 17);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    // inverse binding listeners
    private InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        // Runs whenever sendNews changes state, and writes that state into allowFlagFour. That
        // observable's callback sets bit 0x2, and the resulting rebind finds the box already in
        // that state. With no view model, or with allowFlagFour null, the toggle is not recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.allowFlagFour.get()
            //         is viewModel.allowFlagFour.set((boolean) callbackArg_0)
            boolean callbackArg_0 = RegistrationCodeBinding.this.sendNews.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.allowFlagFour != null
            boolean viewModelAllowFlagFourJavaLangObjectNull = false;
            // viewModel.allowFlagFour
            ObservableBoolean viewModelAllowFlagFour = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAllowFlagFour = viewModel.allowFlagFour;

                viewModelAllowFlagFourJavaLangObjectNull = (viewModelAllowFlagFour) != (null);
                if (viewModelAllowFlagFourJavaLangObjectNull) {




                    viewModelAllowFlagFour.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        // Writes rememberMe's state into allowFlagTwo, which is observed under local field id 3
        // and whose callback sets bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.allowFlagTwo.get()
            //         is viewModel.allowFlagTwo.set((boolean) callbackArg_0)
            boolean callbackArg_0 = RegistrationCodeBinding.this.rememberMe.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.allowFlagTwo != null
            boolean viewModelAllowFlagTwoJavaLangObjectNull = false;
            // viewModel.allowFlagTwo
            ObservableBoolean viewModelAllowFlagTwo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAllowFlagTwo = viewModel.allowFlagTwo;

                viewModelAllowFlagTwoJavaLangObjectNull = (viewModelAllowFlagTwo) != (null);
                if (viewModelAllowFlagTwoJavaLangObjectNull) {




                    viewModelAllowFlagTwo.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        // Reads the seek bar's current value as a String and stores it in selectedPeriod. That
        // observable's change sets 0x601, so both header texts are refreshed along with the seek
        // bar.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPeriod.get()
            //         is viewModel.selectedPeriod.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = RegistrationCodeBinding.this.seekBar.getCurrentValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.selectedPeriod != null
            boolean viewModelSelectedPeriodJavaLangObjectNull = false;
            // viewModel.selectedPeriod
            ObservableField<java.lang.String> viewModelSelectedPeriod = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedPeriod = viewModel.selectedPeriod;

                viewModelSelectedPeriodJavaLangObjectNull = (viewModelSelectedPeriod) != (null);
                if (viewModelSelectedPeriodJavaLangObjectNull) {




                    viewModelSelectedPeriod.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener headerListener = new InverseBindingListener() {
        // Writes the header's collapsed state into isTemporaryAccess. Collapsing or expanding the
        // header therefore also shows or hides the seek bar and divider, and refreshes both header
        // texts, on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.isTemporaryAccess.get()
            //         is viewModel.isTemporaryAccess.set((boolean) callbackArg_0)
            boolean callbackArg_0 = RegistrationCodeBinding.this.header.getCollapsed();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.isTemporaryAccess != null
            boolean viewModelIsTemporaryAccessJavaLangObjectNull = false;
            // viewModel.isTemporaryAccess
            ObservableBoolean viewModelIsTemporaryAccess = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsTemporaryAccess = viewModel.isTemporaryAccess;

                viewModelIsTemporaryAccessJavaLangObjectNull = (viewModelIsTemporaryAccess) != (null);
                if (viewModelIsTemporaryAccessJavaLangObjectNull) {




                    viewModelIsTemporaryAccess.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        // Writes checkBoxOne's state into allowFlagThree, which is local field id 2 and sets bit
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.allowFlagThree.get()
            //         is viewModel.allowFlagThree.set((boolean) callbackArg_0)
            boolean callbackArg_0 = RegistrationCodeBinding.this.checkBoxOne.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.allowFlagThree != null
            boolean viewModelAllowFlagThreeJavaLangObjectNull = false;
            // viewModel.allowFlagThree
            ObservableBoolean viewModelAllowFlagThree = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAllowFlagThree = viewModel.allowFlagThree;

                viewModelAllowFlagThreeJavaLangObjectNull = (viewModelAllowFlagThree) != (null);
                if (viewModelAllowFlagThreeJavaLangObjectNull) {




                    viewModelAllowFlagThree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        // Writes checkBoxTwo's state into allowFlagOne, which is local field id 5 and sets bit
        // 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.allowFlagOne.get()
            //         is viewModel.allowFlagOne.set((boolean) callbackArg_0)
            boolean callbackArg_0 = RegistrationCodeBinding.this.checkBoxTwo.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
            // viewModel.allowFlagOne != null
            boolean viewModelAllowFlagOneJavaLangObjectNull = false;
            // viewModel.allowFlagOne
            ObservableBoolean viewModelAllowFlagOne = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAllowFlagOne = viewModel.allowFlagOne;

                viewModelAllowFlagOneJavaLangObjectNull = (viewModelAllowFlagOne) != (null);
                if (viewModelAllowFlagOneJavaLangObjectNull) {




                    viewModelAllowFlagOne.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public RegistrationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots: 0 to 10 are tagged views, and 11 to 18 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegistrationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local field ids, 0 to 7, used for the view model and the seven
        // observables inside it.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.dranovik.prizrak.views.seekbar.CustomSeekBar) bindings[7]
            , (android.view.View) bindings[8]
            , (ru.dranovik.prizrak.views.CollapsedHeaderView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[18]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            );
        // Clearing the tags that inflation used to locate these views frees them for the app's own
        // setTag calls.
        this.sendNews.setTag(null);
        this.rememberMe.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.seekBar.setTag(null);
        this.divider.setTag(null);
        this.header.setTag(null);
        this.contentFrame.setTag(null);
        this.submitButton.setTag(null);
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        // Stores this binding on the root view so the framework can find it from the view later.
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with only the initial-binding bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask of executeBindings, so this one bit reattaches all
                // listeners and re-reads every value; there are no included bindings to
                // invalidate.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 127 and 241 are the generated variable ids of fragment and viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 127 or 241 returns false and changes nothing.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((ProvideRegistrationCodeFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((AccessDurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ProvideRegistrationCodeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x100 appears in no executeBindings mask, so a new fragment triggers a pass that
            // updates no view; the fragment is read only inside onItemClicked.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AccessDurationViewModel ViewModel) {
        // Local field 6 tracks the view model; the observables inside it are registered separately
        // during executeBindings, when their values are read.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every value mask, so a new view model re-reads all values and
            // re-registers the observables under ids 0 to 5 and 7.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the updateRegistration calls: 0 is selectedPeriod, 1
        // allowFlagFour, 2 allowFlagThree, 3 allowFlagTwo, 4 accessEnabled, 5 allowFlagOne, 6 the
        // view model and 7 isTemporaryAccess.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentValue((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOption((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecondaryFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSelectedState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeExpandedState((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVisibleState((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((AccessDurationViewModel) object, fieldId);
            case 7 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeCurrentValue(ObservableField<java.lang.String> CurrentValue, int fieldId) {
        // A change of selectedPeriod sets 0x601, which is its own bit 0x1 plus 0x200 and 0x400.
        // That means getAccessUntilText and getAccessTitle are re-read too, so the header's count
        // text and title are refreshed along with the period.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x601L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOption(ObservableBoolean Option, int fieldId) {
        // allowFlagFour, local id 1, sets only bit 0x2, which drives sendNews.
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
    private boolean onChangeSecondaryFlag(ObservableBoolean SecondaryFlag, int fieldId) {
        // allowFlagThree, local id 2, sets bit 0x4, which drives checkBoxOne.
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
    private boolean onChangeSelectedState(ObservableBoolean SelectedState, int fieldId) {
        // allowFlagTwo, local id 3, sets bit 0x8, which drives rememberMe.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExpandedState(ObservableBoolean ExpandedState, int fieldId) {
        // accessEnabled, local id 4, sets bit 0x10, which drives contentFrame's visibility.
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
    private boolean onChangeVisibleState(ObservableBoolean VisibleState, int fieldId) {
        // allowFlagOne, local id 5, sets bit 0x20, which drives checkBoxTwo.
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
    private boolean onChangeViewModel(AccessDurationViewModel ViewModel, int fieldId) {
        // These are property notifications from the view model itself. 0 marks the whole model,
        // while 2, 3 and 224 mark only the until text, the title and the period options, following
        // the bits they set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 224: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        // isTemporaryAccess, local id 7, sets 0x680, which is its own bit 0x80 plus the until-text
        // and title bits. Toggling temporary access therefore also refreshes both header texts.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x680L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, @Nullable android.view.View view) {
        switch(sourceId) {
            case 1: {
                // fragment
                BaseFragment fragment = RegistrationCodeBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The fragment was copied into a local before this check, so the check and the
                // call see the same reference; with no fragment bound, the tap is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.popBack();
                }
                break;
            }
            case 2: {
                // fragment
                ProvideRegistrationCodeFragment fragment = RegistrationCodeBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The submit tap acts only while a fragment is set; otherwise it is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.requestRegistrationCode();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change flagged during this pass
            // gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccessDurationViewModel viewModel = RegistrationCodeBinding.this.viewModel;
        // If the view model or an observable is null, the defaults stand: the strings and the list
        // stay null and every boolean stays false, and those values are still pushed to the views
        // below.
        java.lang.String viewModelSelectedPeriodGet = null;
        java.lang.String viewModelAccessTitle = null;
        boolean viewModelAllowFlagFourGet = false;
        boolean viewModelAllowFlagThreeGet = false;
        List viewModelPeriodOptions = null;
        boolean viewModelAllowFlagTwoGet = false;
        boolean viewModelAccessEnabledGet = false;
        java.lang.String viewModelAccessUntilText = null;
        boolean viewModelAllowFlagOneGet = false;
        boolean viewModelIsTemporaryAccessGet = false;

        // 0x1eff is every bit except 0x100, the fragment bit, so a change to the fragment alone
        // reads nothing.
        if ((dirtyFlags & 0x1effL) != 0) {
            // Each block runs when its own bit, the view model bit 0x40 or the initial bit 0x1000
            // is set; here that is 0x1 for selectedPeriod.
            if ((dirtyFlags & 0x1041L) != 0) {
                ObservableField<java.lang.String> viewModelSelectedPeriod = null;

                if (viewModel != null) {
                    // read viewModel.selectedPeriod
                    viewModelSelectedPeriod = viewModel.selectedPeriod;
                }
                // Registration happens even when the field is null, which drops any observable
                // tracked under id 0 before. A replaced view model's field then stops triggering
                // rebinds.
                updateRegistration(0, viewModelSelectedPeriod);

                if (viewModelSelectedPeriod != null) {
                    // read viewModel.selectedPeriod.get()
                    viewModelSelectedPeriodGet = viewModelSelectedPeriod.get();
                }
            }
            // The title is re-read on bit 0x400, which selectedPeriod changes, isTemporaryAccess
            // changes and view model property 3 all set.
            if ((dirtyFlags & 0x1440L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAccessTitle()
                    viewModelAccessTitle = viewModel.getAccessTitle();
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                ObservableBoolean viewModelAllowFlagFour = null;

                if (viewModel != null) {
                    // read viewModel.allowFlagFour
                    viewModelAllowFlagFour = viewModel.allowFlagFour;
                }
                updateRegistration(1, viewModelAllowFlagFour);

                if (viewModelAllowFlagFour != null) {
                    // read viewModel.allowFlagFour.get()
                    viewModelAllowFlagFourGet = viewModelAllowFlagFour.get();
                }
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                ObservableBoolean viewModelAllowFlagThree = null;

                if (viewModel != null) {
                    // read viewModel.allowFlagThree
                    viewModelAllowFlagThree = viewModel.allowFlagThree;
                }
                updateRegistration(2, viewModelAllowFlagThree);

                if (viewModelAllowFlagThree != null) {
                    // read viewModel.allowFlagThree.get()
                    viewModelAllowFlagThreeGet = viewModelAllowFlagThree.get();
                }
            }
            // The options list is re-read only for a new view model, the initial pass or property
            // 224; a change of the selected period does not reload it.
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPeriodOptions()
                    viewModelPeriodOptions = viewModel.getPeriodOptions();
                }
            }
            if ((dirtyFlags & 0x1048L) != 0) {
                ObservableBoolean viewModelAllowFlagTwo = null;

                if (viewModel != null) {
                    // read viewModel.allowFlagTwo
                    viewModelAllowFlagTwo = viewModel.allowFlagTwo;
                }
                updateRegistration(3, viewModelAllowFlagTwo);

                if (viewModelAllowFlagTwo != null) {
                    // read viewModel.allowFlagTwo.get()
                    viewModelAllowFlagTwoGet = viewModelAllowFlagTwo.get();
                }
            }
            if ((dirtyFlags & 0x1050L) != 0) {
                ObservableBoolean viewModelAccessEnabled = null;

                if (viewModel != null) {
                    // read viewModel.accessEnabled
                    viewModelAccessEnabled = viewModel.accessEnabled;
                }
                updateRegistration(4, viewModelAccessEnabled);

                if (viewModelAccessEnabled != null) {
                    // read viewModel.accessEnabled.get()
                    viewModelAccessEnabledGet = viewModelAccessEnabled.get();
                }
            }
            // The until text is re-read on bit 0x200, which is set by the same triggers as the
            // title bit, apart from property 3, which uses 2 instead.
            if ((dirtyFlags & 0x1240L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAccessUntilText()
                    viewModelAccessUntilText = viewModel.getAccessUntilText();
                }
            }
            if ((dirtyFlags & 0x1060L) != 0) {
                ObservableBoolean viewModelAllowFlagOne = null;

                if (viewModel != null) {
                    // read viewModel.allowFlagOne
                    viewModelAllowFlagOne = viewModel.allowFlagOne;
                }
                updateRegistration(5, viewModelAllowFlagOne);

                if (viewModelAllowFlagOne != null) {
                    // read viewModel.allowFlagOne.get()
                    viewModelAllowFlagOneGet = viewModelAllowFlagOne.get();
                }
            }
            // This value is read for bit 0x80, 0x40 or 0x1000, and it drives three views below.
            if ((dirtyFlags & 0x10c0L) != 0) {
                ObservableBoolean viewModelIsTemporaryAccess = null;

                if (viewModel != null) {
                    // read viewModel.isTemporaryAccess
                    viewModelIsTemporaryAccess = viewModel.isTemporaryAccess;
                }
                updateRegistration(7, viewModelIsTemporaryAccess);

                if (viewModelIsTemporaryAccess != null) {
                    // read viewModel.isTemporaryAccess.get()
                    viewModelIsTemporaryAccessGet = viewModelIsTemporaryAccess.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1042L) != 0) {

            // setChecked changes the box only when its state differs, so the write-back from
            // firstCheckBoxListener does not start a loop.
            CompoundButtonBindingAdapter.setChecked(this.sendNews, viewModelAllowFlagFourGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only on the initial pass. A null first argument means each
            // check change notifies only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.sendNews, (null), firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberMe, (null), secondCheckBoxListener);
            this.backImage.setOnClickListener(backClickListener);
            CustomSeekBarBindings.bindSeekBarListener(this.seekBar, null, seekBarListener);
            // The header's count text proportion is fixed at 1.0 and is set only once.
            CollapsedHeaderView.applyCountTextProportion(this.header, 1.0f);
            CollapsedHeaderBinder.bindHeaderListener(this.header, (null), headerListener);
            this.submitButton.setOnClickListener(submitClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, (null), thirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, (null), fourthCheckBoxListener);
        }
        if ((dirtyFlags & 0x1048L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberMe, viewModelAllowFlagTwoGet);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            // isTemporaryAccess decides the visibility of both the seek bar and the divider
            // through BindingAdapters.visibility, and the header's collapsed state follows the
            // same flag.
            this.seekBar.setVisibility(BindingAdapters.visibility(viewModelIsTemporaryAccessGet));
            this.divider.setVisibility(BindingAdapters.visibility(viewModelIsTemporaryAccessGet));
            CollapsedHeaderView.applyCollapsed(this.header, viewModelIsTemporaryAccessGet);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // Example: the user moves the seek bar and seekBarListener stores the value, so
            // onChangeCurrentValue sets 0x601. 0x601 & 0x1041 = 0x1, so the value is written back
            // here. 0x601 & 0x1240 = 0x200 and 0x601 & 0x1440 = 0x400, so both header texts
            // refresh. 0x601 & 0x1840 = 0, so the options list is left alone.
            this.seekBar.setCurrentValue(viewModelSelectedPeriodGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // In a pass where both run, the current value has already been set above before this
            // list of values is applied.
            this.seekBar.setValues(viewModelPeriodOptions);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            this.header.setCountText(viewModelAccessUntilText);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            this.header.setHeaderText(viewModelAccessTitle);
        }
        if ((dirtyFlags & 0x1050L) != 0) {

            // contentFrame's visibility follows accessEnabled alone.
            this.contentFrame.setVisibility(BindingAdapters.visibility(viewModelAccessEnabledGet));
        }
        if ((dirtyFlags & 0x1044L) != 0) {

            // checkBoxOne shows allowFlagThree, and thirdCheckBoxListener writes it back.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, viewModelAllowFlagThreeGet);
        }
        if ((dirtyFlags & 0x1060L) != 0) {

            // checkBoxTwo shows allowFlagOne, and fourthCheckBoxListener writes it back.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, viewModelAllowFlagOneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPeriod
        flag 1 (0x2L): viewModel.allowFlagFour
        flag 2 (0x4L): viewModel.allowFlagThree
        flag 3 (0x8L): viewModel.allowFlagTwo
        flag 4 (0x10L): viewModel.accessEnabled
        flag 5 (0x20L): viewModel.allowFlagOne
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.isTemporaryAccess
        flag 8 (0x100L): fragment
        flag 9 (0x200L): viewModel.getAccessUntilText()
        flag 10 (0x400L): viewModel.getAccessTitle()
        flag 11 (0x800L): viewModel.getPeriodOptions()
        flag 12 (0x1000L): initial binding
    flag mapping end*/
}
