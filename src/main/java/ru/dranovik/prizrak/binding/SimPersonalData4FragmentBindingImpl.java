/*
 * Binds three phone-number text fields of a PersonalDataViewModel into three TextViews, and wires
 * the icon image to the fragment's popBack. The fragment and view-model setters, and the change
 * callbacks from the observed fields, only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and touches only the
 * views whose masks match. Each text view's visibility comes from whether its string is non-empty.
 * The fragment is read only when the icon is tapped, never during binding.
 */
package ru.dranovik.prizrak.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

/**
 * Implementing ClickCallback lets the single ClickListener built in the constructor route icon
 * taps back into onItemClicked.
 */
public class SimPersonalData4FragmentBindingImpl extends SimPersonalData4FragmentBinding implements ClickListener.ClickCallback {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * The title and divider carry no expressions, so they are found by view id into slots 5
         * and 6 of the array mapBindings fills, then passed to the superclass.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.title, 5);
            sViewsWithIds.put(R.id.devider, 6);
        }
        private final android.widget.FrameLayout rootLayout;
        private final android.widget.ImageView iconImage;
        private final android.widget.TextView firstText;
        private final android.widget.TextView secondText;
        private final android.widget.TextView thirdText;
        /**
         * Created once in the constructor and attached to iconImage only on passes where the
         * full-rebind bit is set.
         */
        private final android.view.View.OnClickListener clickCallback;

        public SimPersonalData4FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Seven slots: 0 to 4 are the tagged root, icon and three text views, and 5 and 6 are
            // the id-mapped title and divider.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        private SimPersonalData4FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 4 is the count of observable slots this binding can register: 0, 1 and 3 for the
            // three text fields, and 2 for the view model.
            super(bindingComponent, root, 4
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
            this.rootLayout = (android.widget.FrameLayout) bindings[0];
            // mapBindings found each bound view by its tag, so the tag is cleared once the view is
            // held in a field.
            this.rootLayout.setTag(null);
            this.iconImage = (android.widget.ImageView) bindings[1];
            this.iconImage.setTag(null);
            this.firstText = (android.widget.TextView) bindings[2];
            this.firstText.setTag(null);
            this.secondText = (android.widget.TextView) bindings[3];
            this.secondText.setTag(null);
            this.thirdText = (android.widget.TextView) bindings[4];
            this.thirdText.setTag(null);
            setRootTag(root);
            // Source id 1 reaches onItemClicked, which ignores it.
            this.clickCallback = new ClickListener(this, 1);
            // Starting with a full invalidation makes the first executeBindings attach the click
            // listener and fill all three texts.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // This assigns rather than ORs, and 0x20 alone is enough because every mask
                    // tested in executeBindings includes it, so every branch runs.
                    mDirtyFlags = 0x20L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit, including the all-ones start value before the constructor's
                // invalidateAll, means a bind is still owed.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        // 127 and 241 are the binding variable ids of the fragment and the view model
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // A wrong object type for either id fails at the cast with ClassCastException; an
            // unknown id changes nothing and returns false.
            if (127 == variableId) {
                setFragment((SimPersonalData4Fragment) variable);
            }
            else if (241 == variableId) {
                setViewModel((PersonalDataViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setFragment(SimPersonalData4Fragment Fragment) {
            this.mFragment = Fragment;
            synchronized(this) {
                // Bit 0x10 is in no mask in executeBindings, so a new fragment triggers a pass
                // that changes no view; onItemClicked reads mFragment directly.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(127);
            super.requestRebind();
        }
        @Override
        public void setViewModel(PersonalDataViewModel ViewModel) {
            // Registering the model in slot 2 routes its whole-object notifications to
            // onChangeViewModel; a later call with another model or null moves or drops that
            // registration.
            updateRegistration(2, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x4 sits in all three text masks, so a new model makes every phone field be
                // re-read and re-registered.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(241);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The slot picks the handler, and executeBindings fills slot 0 with thirdPhoneNumber,
            // slot 1 with secondPhoneNumber and slot 3 with phoneNumber, so onChangeFirstText
            // serves thirdPhoneNumber and onChangeThirdText serves phoneNumber.
            switch (localFieldId) {
                case 0 :
                    return onChangeFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 2 :
                    return onChangeViewModel((PersonalDataViewModel) object, fieldId);
                case 3 :
                    return onChangeThirdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeFirstText(androidx.databinding.ObservableField<java.lang.String> FirstText, int fieldId) {
            // Only field id 0, the id an ObservableField reports when its value is set, marks a
            // refresh; other ids return false and request nothing.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeSecondText(androidx.databinding.ObservableField<java.lang.String> SecondText, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModel(PersonalDataViewModel ViewModel, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeThirdText(androidx.databinding.ObservableField<java.lang.String> ThirdText, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Taking and zeroing the bits in one locked step means a change arriving mid-bind sets
            // fresh bits and schedules another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            PersonalDataViewModel viewModel = mViewModel;
            java.lang.String viewModelFirstTextGet = null;
            boolean viewModelFirstTextIsNotEmpty = false;
            java.lang.String viewModelSecondTextGet = null;
            boolean viewModelSecondTextIsNotEmpty = false;
            java.lang.String viewModelThirdTextGet = null;
            boolean viewModelThirdTextIsNotEmpty = false;

            // 0x2f is every bit but the fragment's 0x10. For example, a set on secondPhoneNumber
            // raises 0x2, which passes this test and then only the 0x26 branch, so only the second
            // text is read.
            if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    ObservableField<String> viewModelThirdText = (viewModel != null) ? viewModel.thirdPhoneNumber : null;
                    // Re-registering on each pass moves the slot's listener to the field of the
                    // current model, or clears it when the model is null.
                    updateRegistration(0, viewModelThirdText);
                    viewModelThirdTextGet = (viewModelThirdText != null) ? viewModelThirdText.get() : null;
                    // With a null model or null field the string is null, so the emptiness test
                    // yields false and the view gets visibility(false).
                    viewModelThirdTextIsNotEmpty = !TextUtils.isEmpty(viewModelThirdTextGet);
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    ObservableField<String> viewModelSecondText = (viewModel != null) ? viewModel.secondPhoneNumber : null;
                    updateRegistration(1, viewModelSecondText);
                    viewModelSecondTextGet = (viewModelSecondText != null) ? viewModelSecondText.get() : null;
                    viewModelSecondTextIsNotEmpty = !TextUtils.isEmpty(viewModelSecondTextGet);
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    ObservableField<String> viewModelFirstText = (viewModel != null) ? viewModel.phoneNumber : null;
                    updateRegistration(3, viewModelFirstText);
                    viewModelFirstTextGet = (viewModelFirstText != null) ? viewModelFirstText.get() : null;
                    viewModelFirstTextIsNotEmpty = !TextUtils.isEmpty(viewModelFirstTextGet);
                }
            }
            // Only invalidateAll sets 0x20, so the icon listener is attached on the first bind and
            // again on later full invalidations.
            if ((dirtyFlags & 0x20L) != 0) {

                this.iconImage.setOnClickListener(clickCallback);
            }
            // Each setter mask equals the mask that gated the matching read, so the string and
            // flag applied here were computed in this same pass.
            if ((dirtyFlags & 0x2cL) != 0) {

                TextViewBindingAdapter.setText(this.firstText, viewModelFirstTextGet);
                this.firstText.setVisibility(BindingAdapters.visibility(viewModelFirstTextIsNotEmpty));
            }
            if ((dirtyFlags & 0x26L) != 0) {

                TextViewBindingAdapter.setText(this.secondText, viewModelSecondTextGet);
                this.secondText.setVisibility(BindingAdapters.visibility(viewModelSecondTextIsNotEmpty));
            }
            if ((dirtyFlags & 0x25L) != 0) {

                TextViewBindingAdapter.setText(this.thirdText, viewModelThirdTextGet);
                this.thirdText.setVisibility(BindingAdapters.visibility(viewModelThirdTextIsNotEmpty));
            }
        }
        @Override
        public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {

            boolean fragmentJavaLangObjectNull = false;
            SimPersonalData4Fragment fragment = mFragment;

            // The fragment is read at tap time, so a tap before setFragment, or after the fragment
            // is cleared to null, does nothing.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {

                fragment.popBack();
            }
        }
    // bits: 0x1, 0x2, 0x8 observed texts, 0x4 view model, 0x10 fragment, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
