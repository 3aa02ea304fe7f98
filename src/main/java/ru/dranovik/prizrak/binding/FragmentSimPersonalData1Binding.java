/*
 * Keeps a personal-data form in step with a PersonalDataViewModel. It pushes observable fields
 * into views and pulls user edits back. Each observed field owns a bit in dirtyFlags. Field
 * changes, setViewModel, setFragment and invalidateAll set bits and request a rebind, and
 * executeBindings later clears the word and updates only the views whose masks match. Inverse
 * listeners copy phone, name, birth-date and radio state from the views into the view model, which
 * marks the matching bit again, and numbered click listeners are routed through onItemClicked to
 * the fragment or the view model when those are set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBinder;

/**
 * Implements ClickCallback so the seven ClickListener objects built in the constructor can call
 * back into onItemClicked. The views inherited from ScreenSimDataStep1Binding are filled by the
 * private constructor.
 */
public class FragmentSimPersonalData1Binding extends ScreenSimDataStep1Binding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed to slots 26, 27 and 28 of
        // the 29-slot array that mapBindings fills. The private constructor hands slots 27, 28 and
        // 26 to the superclass as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 26);
        sViewsWithIds.put(R.id.devider, 27);
        sViewsWithIds.put(R.id.step, 28);
    }

    /**
     * The root of the layout, taken from slot 0 of the bindings array; its tag is cleared like
     * every other mapped view.
     */
    private final FrameLayout frameContainer;
    // callbacks
    private final View.OnClickListener clearClickListener;
    /**
     * Each listener wraps this binding with the id of a case in onItemClicked. The ids do not
     * follow declaration order, so check the constructor before renumbering.
     */
    private final View.OnClickListener fourthInputClickListener;
    private final View.OnClickListener hiddenClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener firstClearClickListener;
    private final View.OnClickListener secondClearClickListener;
    /**
     * Inverse side of the phoneInput binding: it reads the entered phone and writes it to
     * viewModel.phoneNumber. When the value differs, the set fires a change on field id 17, which
     * sets bit 0x20000, and the next executeBindings pushes the value back through setPhone.
     */
    private InverseBindingListener firstPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = FragmentSimPersonalData1Binding.this.phoneInput.getPhone();
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            // With no view model, or a null field, the edit is dropped: the view keeps the text
            // but nothing records it.
            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> phoneNumber = viewModel.phoneNumber;

                int nnProperty = phoneNumber == null ? 0 : 1;
                if (nnProperty != 0)
                    phoneNumber.set(phone);
            }
        }
    };
    /**
     * Same as firstPhoneWatcher, but for phoneInputSecond and viewModel.secondPhoneNumber, whose
     * changes land on field id 0 and bit 0x1.
     */
    private InverseBindingListener secondPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = FragmentSimPersonalData1Binding.this.phoneInputSecond.getPhone();
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> secondPhone = viewModel.secondPhoneNumber;

                int nnProperty = secondPhone == null ? 0 : 1;
                if (nnProperty != 0)
                    secondPhone.set(phone);
            }
        }
    };
    /**
     * Same pattern for phoneInputThird and viewModel.thirdPhoneNumber, field id 5 and bit 0x20.
     */
    private InverseBindingListener thirdPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = FragmentSimPersonalData1Binding.this.phoneInputThird.getPhone();
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> thirdPhone = viewModel.thirdPhoneNumber;

                int nnProperty = thirdPhone == null ? 0 : 1;
                if (nnProperty != 0)
                    thirdPhone.set(phone);
            }
        }
    };
    /**
     * radioFirst stands for non-resident: when it is checked, isResident is stored as false.
     * executeBindings mirrors this by checking radioFirst with notResident, so both directions
     * must change together.
     */
    private InverseBindingListener checkedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentSimPersonalData1Binding.this.radioFirst.isChecked();
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableBoolean isResident = viewModel.isResident;
                int nnProperty = isResident != null ? 1 : 0;
                if (nnProperty != 0)
                    isResident.set(!checked);
            }
        }
    };
    /**
     * radioSecond stands for resident, so its checked state is stored unchanged. Both radio
     * watchers write the same isResident field, which is field id 13 and bit 0x2000.
     */
    private InverseBindingListener secondCheckedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentSimPersonalData1Binding.this.radioSecond.isChecked();
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableBoolean isResident = viewModel.isResident;
                int nnProperty = isResident == null ? 0 : 1;
                if (nnProperty != 0)
                    isResident.set(checked);
            }
        }
    };
    /**
     * Copies firstInput's text into viewModel.lastName (field id 7, bit 0x80). executeBindings
     * fills firstInput from lastName, so this input holds the last name.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into a String, so the field always gets
            // a String value rather than the editable text object.
            String lastName = TextViewBindingAdapter.getTextString(FragmentSimPersonalData1Binding.this.firstInput);
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> lastNameEx = viewModel.lastName;

                int nnProperty = lastNameEx == null ? 0 : 1;
                if (nnProperty != 0)
                    lastNameEx.set(lastName);
            }
        }
    };
    /**
     * Copies secondInput's text into viewModel.firstName, field id 8, bit 0x100.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstName = TextViewBindingAdapter.getTextString(FragmentSimPersonalData1Binding.this.secondInput);
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> firstNameEx = viewModel.firstName;

                int nnProperty = firstNameEx == null ? 0 : 1;
                if (nnProperty != 0)
                    firstNameEx.set(firstName);
            }
        }
    };
    /**
     * Copies thirdInput's text into viewModel.middleName, field id 14, bit 0x4000.
     */
    private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String middleName = TextViewBindingAdapter.getTextString(FragmentSimPersonalData1Binding.this.thirdInput);
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> midName = viewModel.middleName;

                int nnProperty = midName == null ? 0 : 1;
                if (nnProperty != 0)
                    midName.set(middleName);
            }
        }
    };
    /**
     * Copies fourthInput's text into viewModel.birthDate, field id 1, bit 0x2. The same input also
     * has click id 6, which passes birthDate to viewModel.selectDate, so its text can change
     * either through typing or through that path.
     */
    private InverseBindingListener fourthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String birthDate = TextViewBindingAdapter.getTextString(FragmentSimPersonalData1Binding.this.fourthInput);
            PersonalDataViewModel viewModel = FragmentSimPersonalData1Binding.this.viewModel;

            int vmNotNull = viewModel != null ? 1 : 0;
            if (vmNotNull != 0) {
                ObservableField<String> birthDateEx = viewModel.birthDate;

                int nnProperty = birthDateEx == null ? 0 : 1;
                if (nnProperty != 0)
                    birthDateEx.set(birthDate);
            }
        }
    };
    // one bit per observed field (0..18), 0x80000 for the fragment, 0x100000 for a full rebind
    private long dirtyFlags = -1L;
    /**
     * These views are held only by this class, not the superclass. Each comes from a fixed slot of
     * the bindings array, for example backButton from slot 1 and clearButton from slot 10.
     */
    private final ImageView backButton;
    private final ImageView clearButton;
    private final FixedTextInputEditText firstInput;
    private final FixedTextInputEditText secondInput;
    private final FixedTextInputEditText thirdInput;
    private final FixedTextInputEditText fourthInput;
    private final ImageView firstClearButton;
    private final ImageView secondClearButton;

    /**
     * Public entry point: mapBindings walks root and fills a 29-slot array, using tags for bound
     * views and sViewsWithIds for the three id-only views, before the private constructor unpacks
     * it.
     */
    public FragmentSimPersonalData1Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentSimPersonalData1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local field ids this class observes, 0 through 18 in onFieldChange.
        // Every slot index here must match the layout's mapping, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 19, (TextInputLayout) bindings[22], (Button) bindings[24], (View) bindings[27], (TextView) bindings[11], (PhoneEditText) bindings[3], (PhoneEditText) bindings[6], (PhoneEditText) bindings[9], (RadioButton) bindings[15], (TextInputLayout) bindings[18], (FrameLayout) bindings[25], (TextInputLayout) bindings[16], (TextInputLayout) bindings[2], (TextInputLayout) bindings[5], (TextInputLayout) bindings[8], (RadioButton) bindings[14], (TextInputLayout) bindings[20], (RadioGroup) bindings[13], (TextView) bindings[28], (TextView) bindings[12], (TextView) bindings[26]);
        // mapBindings needs the tags only to locate views, so each one is set back to null once
        // its view is captured.
        this.nameLayout.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputSecond.setTag(null);
        this.phoneInputThird.setTag(null);
        this.radioFirst.setTag(null);
        this.emailLayout.setTag(null);
        this.containerFrame.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.radioSecond.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.clearButton = (ImageView) bindings[10];
        this.clearButton.setTag(null);
        this.firstInput = (FixedTextInputEditText) bindings[17];
        this.firstInput.setTag(null);
        this.secondInput = (FixedTextInputEditText) bindings[19];
        this.secondInput.setTag(null);
        this.thirdInput = (FixedTextInputEditText) bindings[21];
        this.thirdInput.setTag(null);
        this.fourthInput = (FixedTextInputEditText) bindings[23];
        this.fourthInput.setTag(null);
        this.firstClearButton = (ImageView) bindings[4];
        this.firstClearButton.setTag(null);
        this.secondClearButton = (ImageView) bindings[7];
        this.secondClearButton.setTag(null);
        this.layoutFive.setTag(null);
        this.radioGroup.setTag(null);
        this.labelTwo.setTag(null);
        // Marks root as belonging to this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Click ids are: 1 back, 2 and 3 the clear buttons tied to the first and second phone, 4
        // the dual-SIM clear button tied to the third phone, 5 the title text, 6 the birth-date
        // input, and 7 the save button.
        this.clearClickListener = new ClickListener(this, 4);
        this.fourthInputClickListener = new ClickListener(this, 6);
        this.hiddenClickListener = new ClickListener(this, 5);
        this.backClickListener = new ClickListener(this, 1);
        this.nextClickListener = new ClickListener(this, 7);
        this.firstClearClickListener = new ClickListener(this, 2);
        this.secondClearClickListener = new ClickListener(this, 3);
        // This must come last. It sets the full-rebind bit so the first executeBindings reads
        // every field and attaches every listener created above.
        invalidateAll();
    }

    /**
     * Each field change handler reacts only to property id 0, which ObservableField and
     * ObservableBoolean report from set. It marks its own bit under the lock and returns true so
     * the base class schedules a rebind; any other property id returns false and marks nothing.
     * This one sets 0x800 for isDocumentFormVisible, field id 11.
     */
    private boolean onChangeFlagEightHundred(ObservableBoolean observableBoolean, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Sets 0x2000 for isResident, field id 13, which both radio buttons read.
     */
    private boolean onChangeFlagEightThousand(ObservableBoolean observableBoolean, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Fires for the view model object itself, field id 16. Bit 0x10000 is part of every update
     * mask, so a whole-object notification re-reads all eighteen fields.
     */
    private boolean onChangeViewModel(PersonalDataViewModel personalData, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Sets 0x2 for birthDate, field id 1; the bit value, not the method name, is what the masks in
     * executeBindings test.
     */
    private boolean onChangeFlagTwo(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeFlagSixtyFour(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Sets 0x20000 for phoneNumber, field id 17, tested by mask 0x130000.
     */
    private boolean onChangeFlagTwentyThousand(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        return true;
    }

    private boolean onChangeFlagOne(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeFlagFiveTwelve(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeFlagThirtyTwo(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeFlagThousandTwentyFour(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeFlagFour(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Sets 0x8000 for isDualSim, field id 15, which drives the single- and dual-SIM visibility
     * block.
     */
    private boolean onChangeFlagThirtyTwoThousand(ObservableBoolean observableBoolean, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Sets 0x40000 for isPhoneEditable, field id 18, tested by mask 0x150000.
     */
    private boolean onChangeFlagTwoHundredFiftySix(ObservableBoolean observableBoolean, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x40000L;
        }
        return true;
    }

    private boolean onChangeFlagTwoFiftySix(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeFlagFourThousand(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeFlagOneTwentyEight(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeFlagSixteen(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeFlagSixteenThousand(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    private boolean onChangeFlagEight(ObservableField<String> observableField, int i) {
        if (i != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit alone.
     * Every mask in executeBindings includes that bit, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again whenever a field,
     * setter or invalidateAll marks a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable. Ids 0 to 15 and 17
     * to 18 are view-model fields registered in executeBindings, and 16 is the view model
     * registered in setViewModel. The cast for each id must match the type registered under it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {

        switch (localFieldId) {
            case 0:
                return onChangeFlagOne((ObservableField) object, i);
            case 1:
                return onChangeFlagTwo((ObservableField) object, i);
            case 2:
                return onChangeFlagFour((ObservableField) object, i);
            case 3:
                return onChangeFlagEight((ObservableField) object, i);
            case 4:
                return onChangeFlagSixteen((ObservableField) object, i);
            case 5:
                return onChangeFlagThirtyTwo((ObservableField) object, i);
            case 6:
                return onChangeFlagSixtyFour((ObservableField) object, i);
            case 7:
                return onChangeFlagOneTwentyEight((ObservableField) object, i);
            case 8:
                return onChangeFlagTwoFiftySix((ObservableField) object, i);
            case 9:
                return onChangeFlagFiveTwelve((ObservableField) object, i);
            case 10:
                return onChangeFlagThousandTwentyFour((ObservableField) object, i);
            // Ids 11, 13, 15 and 18 are ObservableBoolean. Apart from 16, all other ids are
            // ObservableField of String.
            case 11:
                return onChangeFlagEightHundred((ObservableBoolean) object, i);
            case 12:
                return onChangeFlagFourThousand((ObservableField) object, i);
            case 13:
                return onChangeFlagEightThousand((ObservableBoolean) object, i);
            case 14:
                return onChangeFlagSixteenThousand((ObservableField) object, i);
            case 15:
                return onChangeFlagThirtyTwoThousand((ObservableBoolean) object, i);
            case 16:
                return onChangeViewModel((PersonalDataViewModel) object, i);
            case 17:
                return onChangeFlagTwentyThousand((ObservableField) object, i);
            case 18:
                return onChangeFlagTwoHundredFiftySix((ObservableBoolean) object, i);
            // Unknown ids fall through to false, so no bit is set and no rebind is requested.
            default:
        }
        return false;
    }

    /**
     * Generic setter for the data binding variable API: 127 goes to setFragment, 241 goes to
     * setViewModel, and any other id returns false to report that the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variable, Object object) {
        boolean variableSet = true;
        if (127 == variable) {
            setFragment((SimPersonalData1Fragment) object);
        } else if (241 != variable) {
            variableSet = false;
        } else {
            setViewModel((PersonalDataViewModel) object);
        }
        return variableSet;
    }

    @Override
    public void setFragment(SimPersonalData1Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x80000 lies outside 0x17ffff and every update mask, so a new fragment triggers
            // no view work. The fragment is read only when a click arrives.
            this.dirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 127 changed.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PersonalDataViewModel personalData) {
        // Registers the new model under id 16 and drops the listener on any previous model;
        // passing null only unregisters.
        updateRegistration(16, personalData);
        this.viewModel = personalData;
        // Bit 0x10000 forces every field to be re-read from the new model. The registrations in
        // executeBindings then move each field listener from the old model's fields to the new
        // ones.
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Each case reads the current fragment or view model at click time and does nothing if it is
     * null, so clicks before setFragment or setViewModel are ignored.
     */
    @Override
    public final void onItemClicked(int eventType, View view) {
        int vmNotNull;

        switch (eventType) {
            case 1:
                // popBack is called through the BaseFragment type, which the fragment field is
                // assignable to.
                BaseFragment fragmentNotNull = this.fragment;
                vmNotNull = fragmentNotNull == null ? 0 : 1;
                if (vmNotNull != 0) {
                    fragmentNotNull.popBack();
                }
                break;
            case 2:
                SimPersonalData1Fragment mFragment1 = this.fragment;
                vmNotNull = mFragment1 == null ? 0 : 1;
                if (vmNotNull != 0) {
                    mFragment1.selectFirstPhone();
                }
                break;
            case 3:
                SimPersonalData1Fragment mFragment2 = this.fragment;
                int mFragmentJavaLangObjectNull = mFragment2 == null ? 0 : 1;
                if (mFragmentJavaLangObjectNull != 0) {
                    mFragment2.selectSecondPhone();
                }
                break;
            case 4:
                SimPersonalData1Fragment mFragment3 = this.fragment;
                vmNotNull = mFragment3 == null ? 0 : 1;
                if (vmNotNull != 0) {
                    mFragment3.selectThirdPhone();
                }
                break;
            case 5:
                SimPersonalData1Fragment mFragment4 = this.fragment;
                vmNotNull = mFragment4 == null ? 0 : 1;
                if (vmNotNull != 0) {
                    mFragment4.showDeviceChooser();
                }
                break;
            // The birth-date input's click goes to the view model with the clicked view and the
            // birthDate field, unlike the other cases, which go to the fragment.
            case 6:
                PersonalDataViewModel mViewModel = this.viewModel;
                vmNotNull = mViewModel == null ? 0 : 1;
                if (vmNotNull != 0) {
                    mViewModel.selectDate(view, mViewModel.birthDate);
                }
                break;
            case 7:
                SimPersonalData1Fragment mFragment = this.fragment;
                vmNotNull = mFragment == null ? 0 : 1;
                if (vmNotNull != 0) {
                    mFragment.saveSimData();
                }
                break;
        }
    }

    /**
     * Runs on rebind. It takes a snapshot of dirtyFlags, reads only the view-model fields whose
     * bits are set, then pushes values to views using the same masks. Each mask is the field's own
     * bit plus 0x10000 (new view model) plus 0x100000 (full rebind); for secondPhone that gives
     * 0x110001.
     */
    @Override
    protected void executeBindings() {
        long j;
        // Clearing the flags under the lock means changes that arrive while views are being
        // updated set fresh bits and get a later pass, instead of being erased.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null view model every field reads as null or false, and updateRegistration with
        // null drops any earlier listener. For example, isPhoneEditable becomes false, which
        // disables the inputs and passes true to titleText's visibility.
        PersonalDataViewModel personalData = this.viewModel;
        String secondPhone = null;
        String birthDate = null;
        String phoneError = null;
        String middleNameError = null;
        String lastNameError = null;
        String thirdPhone = null;
        String birthDateError = null;
        String lastName = null;
        String firstName = null;
        String secondPhoneError = null;
        String thirdPhoneError = null;
        boolean documentFormVisible = false;
        String firstNameError = null;
        boolean isResident = false;
        boolean notResident = false;
        String middleName = null;
        boolean isDualSim = false;
        boolean notDualSim = false;
        String phoneNumber = null;
        boolean isPhoneEditable = false;
        boolean notPhoneEditable = false;
        // Skips all reads when the only bit set is the fragment bit 0x80000.
        if ((j & 0x17ffffL) != 0) {
            if ((j & 0x110001L) != 0) {
                ObservableField<String> secondPhoneField = personalData != null ? personalData.secondPhoneNumber : null;
                // Re-registers id 0 on the current secondPhoneNumber field, which moves the
                // listener when the view model or its field has changed. Each block below does the
                // same with its own id.
                updateRegistration(0, secondPhoneField);
                secondPhone = secondPhoneField != null ? secondPhoneField.get() : null;
            }
            if ((j & 0x110002L) != 0) {
                ObservableField<String> birthDateField = personalData != null ? personalData.birthDate : null;
                updateRegistration(1, birthDateField);
                birthDate = birthDateField != null ? birthDateField.get() : null;
            }
            if ((j & 0x110004L) != 0) {
                ObservableField<String> phoneErrorField = personalData != null ? personalData.phoneError : null;
                updateRegistration(2, phoneErrorField);
                phoneError = phoneErrorField != null ? phoneErrorField.get() : null;
            }
            if ((j & 0x110008L) != 0) {
                ObservableField<String> middleNameErrorField = personalData != null ? personalData.middleNameError : null;
                updateRegistration(3, middleNameErrorField);
                middleNameError = middleNameErrorField != null ? middleNameErrorField.get() : null;
            }
            if ((j & 0x110010L) != 0) {
                ObservableField<String> lastNameErrorField = personalData != null ? personalData.lastNameError : null;
                updateRegistration(4, lastNameErrorField);
                lastNameError = lastNameErrorField != null ? lastNameErrorField.get() : null;
            }
            if ((j & 0x110020L) != 0) {
                ObservableField<String> thirdPhoneField = personalData != null ? personalData.thirdPhoneNumber : null;
                updateRegistration(5, thirdPhoneField);
                thirdPhone = thirdPhoneField != null ? thirdPhoneField.get() : null;
            }
            if ((j & 0x110040L) != 0) {
                ObservableField<String> birthDateErrorField = personalData != null ? personalData.birthDateError : null;
                updateRegistration(6, birthDateErrorField);
                birthDateError = birthDateErrorField != null ? birthDateErrorField.get() : null;
            }
            if ((j & 0x110080L) != 0) {
                ObservableField<String> lastNameField = personalData != null ? personalData.lastName : null;
                updateRegistration(7, lastNameField);
                lastName = lastNameField != null ? lastNameField.get() : null;
            }
            if ((j & 0x110100L) != 0) {
                ObservableField<String> firstNameField = personalData != null ? personalData.firstName : null;
                updateRegistration(8, firstNameField);
                firstName = firstNameField != null ? firstNameField.get() : null;
            }
            if ((j & 0x110200L) != 0) {
                ObservableField<String> secondPhoneErrorField = personalData != null ? personalData.secondPhoneError : null;
                updateRegistration(9, secondPhoneErrorField);
                secondPhoneError = secondPhoneErrorField != null ? secondPhoneErrorField.get() : null;
            }
            if ((j & 0x110400L) != 0) {
                ObservableField<String> thirdPhoneErrorField = personalData != null ? personalData.thirdPhoneError : null;
                updateRegistration(10, thirdPhoneErrorField);
                thirdPhoneError = thirdPhoneErrorField != null ? thirdPhoneErrorField.get() : null;
            }
            if ((j & 0x110800L) != 0) {
                ObservableBoolean documentVisible = personalData != null ? personalData.isDocumentFormVisible : null;
                updateRegistration(11, documentVisible);
                documentFormVisible = documentVisible != null && documentVisible.get();
            }
            if ((j & 0x111000L) != 0) {
                ObservableField<String> firstNameErrorField = personalData != null ? personalData.firstNameError : null;
                updateRegistration(12, firstNameErrorField);
                firstNameError = firstNameErrorField != null ? firstNameErrorField.get() : null;
            }
            if ((j & 0x112000L) != 0) {
                ObservableBoolean residentField = personalData != null ? personalData.isResident : null;
                updateRegistration(13, residentField);
                isResident = residentField != null && residentField.get();
                // notResident is derived here so the two radio buttons get opposite values from a
                // single read.
                notResident = !isResident;
            }
            if ((j & 0x114000L) != 0) {
                ObservableField<String> middleNameField = personalData != null ? personalData.middleName : null;
                updateRegistration(14, middleNameField);
                middleName = middleNameField != null ? middleNameField.get() : null;
            }
            if ((j & 0x118000L) != 0) {
                ObservableBoolean dualSimField = personalData != null ? personalData.isDualSim : null;
                updateRegistration(15, dualSimField);
                isDualSim = dualSimField != null && dualSimField.get();
                notDualSim = !isDualSim;
            }
            // phoneNumber uses id 17 because 16 belongs to the view model, so its mask is 0x20000
            // + 0x10000 + 0x100000 = 0x130000. isPhoneEditable, id 18, gives 0x150000 the same
            // way.
            if ((j & 0x130000L) != 0) {
                ObservableField<String> phoneNumberField = personalData != null ? personalData.phoneNumber : null;
                updateRegistration(17, phoneNumberField);
                phoneNumber = phoneNumberField != null ? phoneNumberField.get() : null;
            }
            if ((j & 0x150000L) != 0) {
                ObservableBoolean phoneEditableField = personalData != null ? personalData.isPhoneEditable : null;
                updateRegistration(18, phoneEditableField);
                isPhoneEditable = phoneEditableField != null && phoneEditableField.get();
                notPhoneEditable = !isPhoneEditable;
            }
        }
        // One flag sets the enabled state of the four text inputs, their four layouts, both radio
        // buttons, the radio group and labelTwo. The phone views are not touched. titleText takes
        // the negated value for its visibility, and labelTwo takes the flag itself.
        if ((j & 0x150000L) != 0) {
            this.nameLayout.setEnabled(isPhoneEditable);
            this.titleText.setVisibility(BindingAdapters.visibility(notPhoneEditable));
            this.radioFirst.setEnabled(isPhoneEditable);
            this.emailLayout.setEnabled(isPhoneEditable);
            this.layoutOne.setEnabled(isPhoneEditable);
            this.radioSecond.setEnabled(isPhoneEditable);
            this.firstInput.setEnabled(isPhoneEditable);
            this.secondInput.setEnabled(isPhoneEditable);
            this.thirdInput.setEnabled(isPhoneEditable);
            this.fourthInput.setEnabled(isPhoneEditable);
            this.layoutFive.setEnabled(isPhoneEditable);
            this.radioGroup.setEnabled(isPhoneEditable);
            this.labelTwo.setEnabled(isPhoneEditable);
            this.labelTwo.setVisibility(BindingAdapters.visibility(isPhoneEditable));
        }
        // nameLayout shows the birth-date error, matching fourthInput, which holds birthDate.
        if ((j & 0x110040L) != 0) {
            this.nameLayout.setError(birthDateError);
        }
        // Runs only when the full-rebind bit is present, so listeners and watchers are attached
        // once per invalidateAll rather than on every field change.
        if ((j & 0x100000L) != 0) {
            this.saveButton.setOnClickListener(this.nextClickListener);
            this.titleText.setOnClickListener(this.hiddenClickListener);
            // Connects each phone view to its inverse listener so edits flow back to phoneNumber,
            // secondPhoneNumber and thirdPhoneNumber.
            PhoneEditTextBinder.bindPhoneChangedListener(this.phoneInput, null, this.firstPhoneWatcher);
            PhoneEditTextBinder.bindPhoneChangedListener(this.phoneInputSecond, null, this.secondPhoneWatcher);
            PhoneEditTextBinder.bindPhoneChangedListener(this.phoneInputThird, null, this.thirdPhoneWatcher);
            // No ordinary checked-change listener is given, only the inverse listener that writes
            // isResident.
            CompoundButtonBindingAdapter.setListeners(this.radioFirst, null, this.checkedWatcher);
            CompoundButtonBindingAdapter.setListeners(this.radioSecond, null, this.secondCheckedWatcher);
            this.backButton.setOnClickListener(this.backClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
            // The before, on and after text callbacks are null; only the inverse listener runs
            // after each edit.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdFieldWatcher);
            // fourthInput gets both a click listener for the date path and a text watcher for
            // direct edits.
            this.fourthInput.setOnClickListener(this.fourthInputClickListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthFieldWatcher);
            this.firstClearButton.setOnClickListener(this.firstClearClickListener);
            this.secondClearButton.setOnClickListener(this.secondClearClickListener);
        }
        // phoneInput is written only when phoneNumber is re-read. A user edit that sets the same
        // string does not notify, so it is not written back.
        if ((j & 0x130000L) != 0) {
            this.phoneInput.setPhone(phoneNumber);
        }
        if ((j & 0x110001L) != 0) {
            this.phoneInputSecond.setPhone(secondPhone);
        }
        if ((j & 0x110020L) != 0) {
            this.phoneInputThird.setPhone(thirdPhone);
        }
        // Both radios are set from one isResident read. radioFirst gets notResident, so when in
        // sync exactly one of the two is checked.
        if ((j & 0x112000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, notResident);
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, isResident);
        }
        // emailLayout shows the first-name error, which pairs with secondInput, the view holding
        // firstName.
        if ((j & 0x111000L) != 0) {
            this.emailLayout.setError(firstNameError);
        }
        if ((j & 0x110800L) != 0) {
            this.containerFrame.setVisibility(BindingAdapters.visibility(documentFormVisible));
        }
        if ((j & 0x110010L) != 0) {
            this.layoutOne.setError(lastNameError);
        }
        // Single-SIM and dual-SIM views are driven by opposite values. layoutTwo and
        // firstClearButton follow notDualSim, while layoutThree, layoutFour, clearButton and
        // secondClearButton follow isDualSim.
        if ((j & 0x118000L) != 0) {
            this.layoutTwo.setVisibility(BindingAdapters.visibility(notDualSim));
            this.layoutThree.setVisibility(BindingAdapters.visibility(isDualSim));
            this.layoutFour.setVisibility(BindingAdapters.visibility(isDualSim));
            this.clearButton.setVisibility(BindingAdapters.visibility(isDualSim));
            // Each button's frame holds its word, and hides with it.
            ((View) this.clearButton.getParent()).setVisibility(BindingAdapters.visibility(isDualSim));
            // firstClearButton and its parent take the value opposite to the other two clear
            // buttons, matching the single-phone layoutTwo.
            this.firstClearButton.setVisibility(BindingAdapters.visibility(notDualSim));
            ((View) this.firstClearButton.getParent()).setVisibility(BindingAdapters.visibility(notDualSim));
            this.secondClearButton.setVisibility(BindingAdapters.visibility(isDualSim));
            ((View) this.secondClearButton.getParent()).setVisibility(BindingAdapters.visibility(isDualSim));
        }
        // Each phone layout shows its own phone's error: layoutTwo the first, layoutThree the
        // second, layoutFour the third.
        if ((j & 0x110004L) != 0) {
            this.layoutTwo.setError(phoneError);
        }
        if ((j & 0x110200L) != 0) {
            this.layoutThree.setError(secondPhoneError);
        }
        if ((j & 0x110400L) != 0) {
            this.layoutFour.setError(thirdPhoneError);
        }
        // The four text inputs are filled with last name, first name, middle name and birth date
        // in that order. The library's setText skips the write when the content is unchanged, so
        // echoing a user edit back does not reset the text.
        if ((j & 0x110080L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, lastName);
        }
        if ((j & 0x110100L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, firstName);
        }
        if ((j & 0x114000L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, middleName);
        }
        // fourthInput is refreshed whenever birthDate changes, including changes that reach the
        // field through selectDate rather than typing.
        if ((j & 0x110002L) != 0) {
            TextViewBindingAdapter.setText(this.fourthInput, birthDate);
        }
        // layoutFive shows the middle-name error, pairing with thirdInput.
        if ((j & 0x110008L) != 0) {
            this.layoutFive.setError(middleNameError);
        }
    }
}
