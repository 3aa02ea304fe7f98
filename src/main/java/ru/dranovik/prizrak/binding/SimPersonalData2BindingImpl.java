/*
 * Binds a personal-data form to a PersonalDataViewModel and a SimPersonalData2Fragment, in both
 * directions. Each view-model ObservableField is registered under a local id from 0 to 25, with
 * the view model itself as 26. A change of one of them sets its dirty bit, and executeBindings
 * re-reads the dirty fields and writes them into text inputs, error texts, spinners, visibility
 * and enabled state. Edits flow back the other way: text watchers and the two spinners call
 * InverseBindingListeners that write the view's value into the matching field. Clicks carry
 * callback ids 1 to 7 into onItemClicked, which forwards them either to the fragment or to
 * viewModel.selectDate. The field each view shows is fixed by the reads and writes below, so it
 * follows the code rather than the view names.
 */
package ru.dranovik.prizrak.binding;

import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.personaldata.SpinnerHelper;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class SimPersonalData2BindingImpl extends SimPersonalData2Binding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * title and devider have ids but no binding expressions, so mapBindings puts them in slots 30
     * and 31; slots 0 to 29 are the bound views passed to the superclass and assigned in the
     * constructor.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 30);
        sViewsWithIds.put(ru.dranovik.black.R.id.devider, 31);
    }

    /**
     * Slot 0 of the mapBindings array, the layout root.
     */
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Slot 1; clicks on it carry callback id 1, which calls popBack on the fragment.
     */
    @NonNull
    private final ImageView photoImage;

    /**
     * Slot 11; it shows viewModel.documentSeries and edits flow back into that field. Its digits,
     * maximum length and input type also come from view-model getters.
     */
    @NonNull
    private final FixedTextInputEditText passportNumberInput;

    /**
     * Slot 13; it shows viewModel.documentNumber and edits flow back into that field.
     */
    @NonNull
    private final FixedTextInputEditText passportIssuerInput;

    /**
     * Slot 15; it shows viewModel.documentIssuer and also receives the view model's
     * phoneMaskWatcher.
     */
    @NonNull
    private final FixedTextInputEditText birthPlaceInput;

    /**
     * Slot 17; it shows viewModel.issueDate, and a click opens selectDate for that field through
     * callback id 3.
     */
    @NonNull
    private final FixedTextInputEditText birthDateInput;

    /**
     * Slot 19; it shows viewModel.expiryDate, and a click opens selectDate for that field through
     * callback id 4.
     */
    @NonNull
    private final FixedTextInputEditText registrationAddressInput;

    /**
     * Slot 21; it shows viewModel.registrationCode and edits flow back into that field.
     */
    @NonNull
    private final FixedTextInputEditText residenceAddressInput;

    /**
     * Slot 23; it shows viewModel.registrationDate, and a click opens selectDate for that field
     * through callback id 5.
     */
    @NonNull
    private final FixedTextInputEditText snilsInput;

    /**
     * Slot 25; it shows viewModel.registrationEndDate, and a click opens selectDate for that field
     * through callback id 6.
     */
    @NonNull
    private final FixedTextInputEditText phoneInput;

    /**
     * Slot 27; it shows viewModel.addressRegion and edits flow back into that field.
     */
    @NonNull
    private final FixedTextInputEditText emailInput;

    // click listeners, each bound to its callback id
    @NonNull
    private final View.OnClickListener expiryDateClickListener;

    /**
     * Callback id 5 is set on snilsInput; ids 4, 7, 2, 3, 1 and 6 follow in field order and are
     * attached in the one-time block of executeBindings.
     */
    @NonNull
    private final View.OnClickListener registrationDateClickListener;

    @NonNull
    private final View.OnClickListener saveClickListener;

    @NonNull
    private final View.OnClickListener chooserClickListener;

    @NonNull
    private final View.OnClickListener issueDateClickListener;

    @NonNull
    private final View.OnClickListener backClickListener;

    @NonNull
    private final View.OnClickListener registrationEndDateClickListener;

    // listeners
    private InverseBindingListener sellerInnWatcher = new InverseBindingListener() {
        // Installed as the text watcher on nameInput. Each edit copies the text into
        // viewModel.birthPlace, and nothing happens while the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.birthPlace
            java.lang.String value = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel.birthPlace != null
            boolean viewModelBirthPlaceJavaLangObjectNull = false;
            // viewModel.birthPlace
            ObservableField<java.lang.String> viewModelBirthPlace1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBirthPlace1 = viewModel.birthPlace;

                viewModelBirthPlaceJavaLangObjectNull = (viewModelBirthPlace1) != (null);
                if (viewModelBirthPlaceJavaLangObjectNull) {

                    // set() notifies the field's observer, which sets bit 21 and rebinds nameInput
                    // with the same string; TextViewBindingAdapter.setText leaves the view alone
                    // when the text is unchanged, so the round trip stops there.
                    viewModelBirthPlace1.set(value);
                }
            }
        }
    };
    /**
     * This reads the documentSpinner selection through SpinnerHelper. It is handed to
     * SpinnerHelper.setItems rather than installed as a text watcher.
     */
    private InverseBindingListener passportNumberWatcher = new InverseBindingListener() {
        // Copies the documentSpinner selection into viewModel.citizenship, and does nothing when
        // the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.citizenship
            java.lang.String value = SpinnerHelper.getSelectedItem(documentSpinner);
            // localize variables for thread safety
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.citizenship
            ObservableField<java.lang.String> viewModelCitizenship = null;
            // viewModel.citizenship != null
            boolean viewModelCitizenshipJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCitizenship = viewModel.citizenship;

                viewModelCitizenshipJavaLangObjectNull = (viewModelCitizenship) != (null);
                if (viewModelCitizenshipJavaLangObjectNull) {

                    viewModelCitizenship.set(value);
                }
            }
        }
    };
    private InverseBindingListener passportIssuerWatcher = new InverseBindingListener() {
        // Passed to SpinnerHelper.setItems for countrySpinner; it copies that spinner's selection
        // into viewModel.documentType. The write sets bits 23 and 29 to 31, which re-reads the
        // type-dependent views.
        @Override
        public void onChange() {
            // Inverse of viewModel.documentType
            java.lang.String value = SpinnerHelper.getSelectedItem(countrySpinner);
            // localize variables for thread safety
            // viewModel.documentType != null
            boolean viewModelDocumentTypeJavaLangObjectNull = false;
            // viewModel.documentType
            ObservableField<java.lang.String> viewModelDocumentType1 = null;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDocumentType1 = viewModel.documentType;

                viewModelDocumentTypeJavaLangObjectNull = (viewModelDocumentType1) != (null);
                if (viewModelDocumentTypeJavaLangObjectNull) {

                    viewModelDocumentType1.set(value);
                }
            }
        }
    };
    private InverseBindingListener birthPlaceWatcher = new InverseBindingListener() {
        // Installed on passportNumberInput; it copies the text into viewModel.documentSeries.
        @Override
        public void onChange() {
            // Inverse of viewModel.documentSeries
            java.lang.String value = TextViewBindingAdapter.getTextString(passportNumberInput);
            // localize variables for thread safety
            // viewModel.documentSeries
            ObservableField<java.lang.String> viewModelDocumentSeries = null;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.documentSeries != null
            boolean viewModelDocumentSeriesJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDocumentSeries = viewModel.documentSeries;

                viewModelDocumentSeriesJavaLangObjectNull = (viewModelDocumentSeries) != (null);
                if (viewModelDocumentSeriesJavaLangObjectNull) {

                    viewModelDocumentSeries.set(value);
                }
            }
        }
    };
    private InverseBindingListener birthDateWatcher = new InverseBindingListener() {
        // Installed on passportIssuerInput; it copies the text into viewModel.documentNumber.
        @Override
        public void onChange() {
            // Inverse of viewModel.documentNumber
            java.lang.String value = TextViewBindingAdapter.getTextString(passportIssuerInput);
            // localize variables for thread safety
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.documentNumber
            ObservableField<java.lang.String> viewModelDocumentNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.documentNumber != null
            boolean viewModelDocumentNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDocumentNumber = viewModel.documentNumber;

                viewModelDocumentNumberJavaLangObjectNull = (viewModelDocumentNumber) != (null);
                if (viewModelDocumentNumberJavaLangObjectNull) {

                    viewModelDocumentNumber.set(value);
                }
            }
        }
    };
    private InverseBindingListener registrationAddressWatcher = new InverseBindingListener() {
        // Installed on birthPlaceInput; it copies the text into viewModel.documentIssuer.
        @Override
        public void onChange() {
            // Inverse of viewModel.documentIssuer
            java.lang.String value = TextViewBindingAdapter.getTextString(birthPlaceInput);
            // localize variables for thread safety
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.documentIssuer
            ObservableField<java.lang.String> viewModelDocumentIssuer = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.documentIssuer != null
            boolean viewModelDocumentIssuerJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDocumentIssuer = viewModel.documentIssuer;

                viewModelDocumentIssuerJavaLangObjectNull = (viewModelDocumentIssuer) != (null);
                if (viewModelDocumentIssuerJavaLangObjectNull) {

                    viewModelDocumentIssuer.set(value);
                }
            }
        }
    };
    private InverseBindingListener residenceAddressWatcher = new InverseBindingListener() {
        // Installed on birthDateInput; it copies the text into viewModel.issueDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.issueDate
            java.lang.String value = TextViewBindingAdapter.getTextString(birthDateInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.issueDate != null
            boolean viewModelIssueDateJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.issueDate
            ObservableField<java.lang.String> viewModelIssueDate = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIssueDate = viewModel.issueDate;

                viewModelIssueDateJavaLangObjectNull = (viewModelIssueDate) != (null);
                if (viewModelIssueDateJavaLangObjectNull) {

                    viewModelIssueDate.set(value);
                }
            }
        }
    };
    private InverseBindingListener snilsWatcher = new InverseBindingListener() {
        // Installed on registrationAddressInput; it copies the text into viewModel.expiryDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.expiryDate
            java.lang.String value = TextViewBindingAdapter.getTextString(registrationAddressInput);
            // localize variables for thread safety
            // viewModel.expiryDate != null
            boolean viewModelExpiryDateJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.expiryDate
            ObservableField<java.lang.String> viewModelExpiryDate1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelExpiryDate1 = viewModel.expiryDate;

                viewModelExpiryDateJavaLangObjectNull = (viewModelExpiryDate1) != (null);
                if (viewModelExpiryDateJavaLangObjectNull) {

                    viewModelExpiryDate1.set(value);
                }
            }
        }
    };
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // Installed on residenceAddressInput; it copies the text into viewModel.registrationCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationCode
            java.lang.String value = TextViewBindingAdapter.getTextString(residenceAddressInput);
            // localize variables for thread safety
            // viewModel.registrationCode
            ObservableField<java.lang.String> viewModelRegistrationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.registrationCode != null
            boolean viewModelRegistrationCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRegistrationCode = viewModel.registrationCode;

                viewModelRegistrationCodeJavaLangObjectNull = (viewModelRegistrationCode) != (null);
                if (viewModelRegistrationCodeJavaLangObjectNull) {

                    viewModelRegistrationCode.set(value);
                }
            }
        }
    };
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        // Installed on snilsInput; it copies the text into viewModel.registrationDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationDate
            java.lang.String value = TextViewBindingAdapter.getTextString(snilsInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.registrationDate != null
            boolean viewModelRegistrationDateJavaLangObjectNull = false;
            // viewModel.registrationDate
            ObservableField<java.lang.String> viewModelRegistrationDate = null;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRegistrationDate = viewModel.registrationDate;

                viewModelRegistrationDateJavaLangObjectNull = (viewModelRegistrationDate) != (null);
                if (viewModelRegistrationDateJavaLangObjectNull) {

                    viewModelRegistrationDate.set(value);
                }
            }
        }
    };
    private InverseBindingListener innWatcher = new InverseBindingListener() {
        // Installed on phoneInput; it copies the text into viewModel.registrationEndDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.registrationEndDate
            java.lang.String value = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.registrationEndDate != null
            boolean viewModelRegistrationEndDateJavaLangObjectNull = false;
            // viewModel.registrationEndDate
            ObservableField<java.lang.String> viewModelRegistrationEndDate = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRegistrationEndDate = viewModel.registrationEndDate;

                viewModelRegistrationEndDateJavaLangObjectNull = (viewModelRegistrationEndDate) != (null);
                if (viewModelRegistrationEndDateJavaLangObjectNull) {

                    viewModelRegistrationEndDate.set(value);
                }
            }
        }
    };
    private InverseBindingListener extraWatcher = new InverseBindingListener() {
        // Installed on emailInput; it copies the text into viewModel.addressRegion.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressRegion
            java.lang.String value = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel viewModel = mViewModel;
            // viewModel.addressRegion
            ObservableField<java.lang.String> viewModelAddressRegion = null;
            // viewModel.addressRegion != null
            boolean viewModelAddressRegionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddressRegion = viewModel.addressRegion;

                viewModelAddressRegionJavaLangObjectNull = (viewModelAddressRegion) != (null);
                if (viewModelAddressRegionJavaLangObjectNull) {

                    viewModelAddressRegion.set(value);
                }
            }
        }
    };
    /**
     * Bits 0 to 25 are the observed fields, set by their handlers below, and bit 26 is the view
     * model. Bit 27 is the fragment, bits 28 to 31 are the view-model properties 174, 61, 62 and
     * 63, and bit 32 is a full refresh; invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public SimPersonalData2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the length of the bindings array, covering slots 0 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private SimPersonalData2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 27 is the number of local observable ids, 0 to 26, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 27
                , (android.widget.EditText) bindings[5], (android.widget.Button) bindings[28], (androidx.appcompat.widget.AppCompatSpinner) bindings[7], (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[31], (androidx.appcompat.widget.AppCompatSpinner) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16], (com.google.android.material.textfield.TextInputLayout) bindings[10], (com.google.android.material.textfield.TextInputLayout) bindings[18], (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[29], (com.google.android.material.textfield.TextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputLayout) bindings[22], (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[30]);
        // Clearing each tag after mapBindings has used it to find the view leaves the views with
        // no layout tags.
        this.nameInput.setTag(null);
        this.submitButton.setTag(null);
        this.documentSpinner.setTag(null);
        this.documentLabel.setTag(null);
        this.countrySpinner.setTag(null);
        this.nameLayout.setTag(null);
        this.surnameLayout.setTag(null);
        this.patronymicLayout.setTag(null);
        this.birthDateLayout.setTag(null);
        this.birthPlaceLayout.setTag(null);
        this.birthPlaceLabel.setTag(null);
        this.contentContainer.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.photoImage = (android.widget.ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.passportNumberInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[11];
        this.passportNumberInput.setTag(null);
        this.passportIssuerInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[13];
        this.passportIssuerInput.setTag(null);
        this.birthPlaceInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[15];
        this.birthPlaceInput.setTag(null);
        this.birthDateInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[17];
        this.birthDateInput.setTag(null);
        this.registrationAddressInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[19];
        this.registrationAddressInput.setTag(null);
        this.residenceAddressInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[21];
        this.residenceAddressInput.setTag(null);
        this.snilsInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[23];
        this.snilsInput.setTag(null);
        this.phoneInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[25];
        this.phoneInput.setTag(null);
        this.emailInput = (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[27];
        this.emailInput.setTag(null);
        this.regionLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.streetLayout.setTag(null);
        this.houseLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.surnameLabel.setTag(null);
        this.patronymicLabel.setTag(null);
        setRootTag(root);
        // listeners
        expiryDateClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 4);
        registrationDateClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 5);
        saveClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 7);
        chooserClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        issueDateClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        backClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        registrationEndDateClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 6);
        // Runs last so that the first executeBindings finds every click listener and watcher
        // already built; the one-time block attaches them under bit 32.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is assigned, and that is enough because every mask tested in
            // executeBindings includes bit 32.
            dirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Local id 5, viewModel.documentTypeOptions: bit 5 re-reads the options and refills
     * countrySpinner.
     */
    private boolean onSpinnerItemsChanged(ObservableField<List<java.lang.String>> viewModelDocumentTypeOptions, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 24, viewModel.documentSeries: bit 24 rewrites passportNumberInput's text.
     */
    private boolean onCitizenshipChanged(ObservableField<java.lang.String> viewModelDocumentSeries, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 1, viewModel.documentSeriesError: bit 1 updates the error on birthDateLayout.
     */
    private boolean onIssuerChanged(ObservableField<java.lang.String> viewModelDocumentSeriesError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 0, viewModel.expiryDate: bit 0 rewrites registrationAddressInput's text.
     */
    private boolean onPassportNumberChanged(ObservableField<java.lang.String> viewModelExpiryDate, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 25, viewModel.expiryDateError: bit 25 updates the error on birthPlaceLayout.
     */
    private boolean onEmailChanged(ObservableField<java.lang.String> viewModelExpiryDateError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 14, viewModel.isPhoneEditable: bit 14 reruns the block that enables or disables the
     * form's inputs and toggles two labels.
     */
    private boolean onPhoneEnabledChanged(ObservableBoolean viewModelIsPhoneEditable, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 18, viewModel.registrationEndDate: bit 18 rewrites phoneInput's text.
     */
    private boolean onSnilsChanged(ObservableField<java.lang.String> viewModelRegistrationEndDate, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 13, viewModel.registrationEndDateError: bit 13 updates the error on regionLayout.
     */
    private boolean onBirthDateChanged(ObservableField<java.lang.String> viewModelRegistrationEndDateError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 10, viewModel.registrationDate: bit 10 rewrites snilsInput's text.
     */
    private boolean onResidenceAddressChanged(ObservableField<java.lang.String> viewModelRegistrationDate, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 4, viewModel.registrationDateError: bit 4 updates the error on cityLayout.
     */
    private boolean onBirthPlaceChanged(ObservableField<java.lang.String> viewModelRegistrationDateError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 6, viewModel.registrationCode: bit 6 rewrites residenceAddressInput's text.
     */
    private boolean onRegistrationAddressChanged(ObservableField<java.lang.String> viewModelRegistrationCode, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 3, viewModel.registrationCodeError: bit 3 updates the error on streetLayout.
     */
    private boolean onExtraChanged(ObservableField<java.lang.String> viewModelRegistrationCodeError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 2, viewModel.addressRegion: bit 2 rewrites emailInput's text.
     */
    private boolean onInnChanged(ObservableField<java.lang.String> viewModelAddressRegion, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 22, viewModel.foreignFormError: bit 22 updates the error on houseLayout.
     */
    private boolean onPhotoChanged(ObservableField<java.lang.String> viewModelForeignFormError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x400000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 8, viewModel.isDocumentFormVisible: bit 8 shows or hides contentContainer.
     */
    private boolean onErrorVisibleChanged(ObservableBoolean viewModelIsDocumentFormVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onViewModelChanged(PersonalDataViewModel viewModel, int fieldId) {
        // 0 stands for the whole view model, the other ids for its bindable properties
        switch (fieldId) {
            // Bit 26 is the same bit setViewModel sets, so a whole-object change re-reads and
            // re-registers every field.
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
            // Property 174 sets bit 28, which re-reads getResidencyHint() into patronymicLabel's
            // text.
            case 174:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
            // Property 61 sets bit 29, which re-reads getAllowedCharacters() into
            // passportNumberInput's digits.
            case 61:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
            // Property 62 sets bit 30, which re-reads getMinLength() and passes it to
            // passportNumberInput.setInputType.
            case 62:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40000000L;
                    }
                    return true;
                }
            // Property 63 sets bit 31, which re-reads getMaxLength() into passportNumberInput's
            // maximum length.
            case 63:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80000000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 21, viewModel.birthPlace: bit 21 rewrites nameInput's text.
     */
    private boolean onPhoneFieldChanged(ObservableField<java.lang.String> viewModelBirthPlace, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x200000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 20, viewModel.birthPlaceError: bit 20 updates the error on nameInput.
     */
    private boolean onPassportIssuerChanged(ObservableField<java.lang.String> viewModelBirthPlaceError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 9, viewModel.citizenship. 0x10000200 is 0x200 (bit 9) plus 0x10000000 (bit 28), so
     * a citizenship change refills documentSpinner and also re-reads the residency hint.
     */
    private boolean onPassportTypeChanged(ObservableField<java.lang.String> viewModelCitizenship, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10000200L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 12 is viewModel.citizenshipOptions, and bit 12 refreshes documentSpinner's entries.
     */
    private boolean onListItemsChanged(ObservableField<List<java.lang.String>> viewModelSpinnerItems, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 23, viewModel.documentType. 0xe0800000 is bit 23 plus bits 29, 30 and 31. A new
     * type therefore recomputes the three document-type flags and refills countrySpinner, and it
     * re-reads allowed characters, minimum length and maximum length.
     */
    private boolean onAllTextChanged(ObservableField<java.lang.String> viewModelDocumentType, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0xe0800000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 11, viewModel.documentNumber: bit 11 rewrites passportIssuerInput's text.
     */
    private boolean onRegistrationTextChanged(ObservableField<java.lang.String> viewModelDocumentNumber, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 7, viewModel.documentIssuer: bit 7 rewrites birthPlaceInput's text.
     */
    private boolean onSnilsTextChanged(ObservableField<java.lang.String> viewModelDocumentIssuer, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 15, viewModel.documentIssuerError: bit 15 updates the error on surnameLayout.
     */
    private boolean onResidenceTextChanged(ObservableField<java.lang.String> viewModelDocumentIssuerError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 19, viewModel.documentNumberError: bit 19 updates the error on nameLayout.
     */
    private boolean onBirthTextChanged(ObservableField<java.lang.String> viewModelDocumentNumberError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 17, viewModel.issueDate: bit 17 rewrites birthDateInput's text.
     */
    private boolean onEmailTextChanged(ObservableField<java.lang.String> viewModelIssueDate, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Local id 16, viewModel.issueDateError: bit 16 updates the error on patronymicLayout.
     */
    private boolean onPhoneTextChanged(ObservableField<java.lang.String> viewModelIssueDateError, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration, so each case must stay paired
        // with the field registered under that id in executeBindings. A true result is what makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onPassportNumberChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIssuerChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onInnChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onExtraChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onBirthPlaceChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSpinnerItemsChanged((ObservableField<List<java.lang.String>>) object, fieldId);
            case 6 :
                return onRegistrationAddressChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSnilsTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onErrorVisibleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onPassportTypeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onResidenceAddressChanged((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onRegistrationTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onListItemsChanged((ObservableField<List<java.lang.String>>) object, fieldId);
            case 13 :
                return onBirthDateChanged((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onPhoneEnabledChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onResidenceTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onPhoneTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onEmailTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onSnilsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onBirthTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onPassportIssuerChanged((ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onPhoneFieldChanged((ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onPhotoChanged((ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onAllTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onCitizenshipChanged((ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onEmailChanged((ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onViewModelChanged((PersonalDataViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a field is null: null
        // text and errors, false flags and zero lengths.
        java.lang.String viewModelExpiryDate = null;
        java.lang.String viewModelDocumentSeriesError = null;
        java.lang.String viewModelAddressRegion = null;
        java.lang.String viewModelResidencyHint = null;
        java.lang.String viewModelRegistrationCodeError = null;
        java.lang.String viewModelRegistrationDateError = null;
        List<java.lang.String> documentTypeOptions = null;
        java.lang.String documentType = null;
        boolean isResidencePermit = false;
        boolean isRussianPassport = false;
        boolean isForeignPassport = false;
        java.lang.String viewModelRegistrationCode = null;
        java.lang.String viewModelDocumentIssuer = null;
        boolean viewModelIsDocumentFormVisible = false;
        int viewModelMinLength = 0;
        java.lang.String viewModelCitizenship = null;
        List<java.lang.String> countrySpinnerItems = null;
        java.lang.String viewModelRegistrationDate = null;
        java.lang.String viewModelDocumentNumber = null;
        java.lang.String viewModelRegistrationEndDateError = null;
        boolean viewModelPhoneEditable = false;
        boolean viewModelPhoneNotEditable = false;
        java.lang.String viewModelDocumentIssuerError = null;
        java.lang.String viewModelIssueDateError = null;
        java.lang.String viewModelIssueDate = null;
        java.lang.String viewModelRegistrationEndDate = null;
        java.lang.String viewModelAllowedCharacters = null;
        java.lang.String viewModelDocumentNumberError = null;
        java.lang.String viewModelBirthPlaceError = null;
        java.lang.String viewModelBirthPlace = null;
        TextWatcher viewModelPhoneMaskWatcher = null;
        java.lang.String viewModelForeignFormError = null;
        int viewModelMaxLength = 0;
        java.lang.String viewModelDocumentSeries = null;
        java.lang.String viewModelExpiryDateError = null;

        // Get ViewModel fields
        ObservableField<java.lang.String> expiryDateField = null;
        ObservableField<java.lang.String> documentSeriesErrorField = null;
        ObservableField<java.lang.String> addressRegionField = null;
        ObservableField<java.lang.String> registrationCodeErrorField = null;
        ObservableField<java.lang.String> registrationDateErrorField = null;
        ObservableField<List<java.lang.String>> documentTypeOptionsField = null;
        ObservableField<java.lang.String> documentTypeField = null;
        ObservableField<java.lang.String> registrationCodeField = null;
        ObservableField<java.lang.String> documentIssuerField = null;
        ObservableBoolean isDocumentFormVisibleField = null;
        ObservableField<java.lang.String> citizenshipField = null;
        ObservableField<List<java.lang.String>> spinnerItemsField = null;
        ObservableField<java.lang.String> registrationDateField = null;
        ObservableField<java.lang.String> documentNumberField = null;
        ObservableField<java.lang.String> registrationEndDateErrorField = null;
        ObservableBoolean isPhoneEditableField = null;
        ObservableField<java.lang.String> documentIssuerErrorField = null;
        ObservableField<java.lang.String> issueDateErrorField = null;
        ObservableField<java.lang.String> issueDateField = null;
        ObservableField<java.lang.String> registrationEndDateField = null;
        ObservableField<java.lang.String> documentNumberErrorField = null;
        ObservableField<java.lang.String> birthPlaceErrorField = null;
        ObservableField<java.lang.String> birthPlaceField = null;
        ObservableField<java.lang.String> foreignFormErrorField = null;
        ObservableField<java.lang.String> documentSeriesField = null;
        ObservableField<java.lang.String> expiryDateErrorField = null;
        PersonalDataViewModel viewModel = mViewModel;

        // 0x1f7ffffff covers bits 0 to 32 except bit 27, so a pass triggered only by setFragment
        // reads nothing from the view model.
        if ((dirtyFlags & 0x1f7ffffffL) != 0) {

                // Each block's mask is bit 32, bit 26 and the field's own bit; 0x104000001 adds
                // bit 0. A full refresh, a new view model or a change of expiryDate therefore
                // re-reads and re-registers expiryDate.
                if ((dirtyFlags & 0x104000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expiryDate
                            expiryDateField = viewModel.expiryDate;
                        }
                        // Called even with null, so when the view model is gone the listener for
                        // local id 0 is released instead of left on the old field.
                        updateRegistration(0, expiryDateField);

                        if (expiryDateField != null) {
                            // read viewModel.expiryDate.get()
                            viewModelExpiryDate = expiryDateField.get();
                        }
                }
                if ((dirtyFlags & 0x104000002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentSeriesError
                            documentSeriesErrorField = viewModel.documentSeriesError;
                        }
                        updateRegistration(1, documentSeriesErrorField);

                        if (documentSeriesErrorField != null) {
                            // read viewModel.documentSeriesError.get()
                            viewModelDocumentSeriesError = documentSeriesErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104000004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addressRegion
                            addressRegionField = viewModel.addressRegion;
                        }
                        updateRegistration(2, addressRegionField);

                        if (addressRegionField != null) {
                            // read viewModel.addressRegion.get()
                            viewModelAddressRegion = addressRegionField.get();
                        }
                }
                // The residency hint is a plain getter with no registration of its own; it is
                // refreshed through bit 28, which property 174 or a citizenship change sets.
                if ((dirtyFlags & 0x114000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getResidencyHint()
                            viewModelResidencyHint = viewModel.getResidencyHint();
                        }
                }
                if ((dirtyFlags & 0x104000008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationCodeError
                            registrationCodeErrorField = viewModel.registrationCodeError;
                        }
                        updateRegistration(3, registrationCodeErrorField);

                        if (registrationCodeErrorField != null) {
                            // read viewModel.registrationCodeError.get()
                            viewModelRegistrationCodeError = registrationCodeErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104000010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationDateError
                            registrationDateErrorField = viewModel.registrationDateError;
                        }
                        updateRegistration(4, registrationDateErrorField);

                        if (registrationDateErrorField != null) {
                            // read viewModel.registrationDateError.get()
                            viewModelRegistrationDateError = registrationDateErrorField.get();
                        }
                }
                // The options and the selected type are read together because a single
                // SpinnerHelper.setItems call below needs both. A change to either one (bit 5 or
                // bit 23) refreshes the spinner.
                if ((dirtyFlags & 0x104800020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentTypeOptions
                            documentTypeOptionsField = viewModel.documentTypeOptions;
                            // read viewModel.documentType
                            documentTypeField = viewModel.documentType;
                        }
                        updateRegistration(5, documentTypeOptionsField);
                        updateRegistration(23, documentTypeField);

                        if (documentTypeOptionsField != null) {
                            // read viewModel.documentTypeOptions.get()
                            documentTypeOptions = documentTypeOptionsField.get();
                        }
                        if (documentTypeField != null) {
                            // read viewModel.documentType.get()
                            documentType = documentTypeField.get();
                        }

                        // This inner mask leaves out bit 5, so a change to the options alone
                        // refills the spinner without recomputing the three flags.
                        if ((dirtyFlags & 0x104800000L) != 0) {

                                // compare the selected document type with the known document names
                                isResidencePermit = TextUtils.equals(documentType, "Разрешение на временное проживание для лиц без гражданства");
                                isRussianPassport = TextUtils.equals(documentType, "Паспорт РФ");
                                isForeignPassport = TextUtils.equals(documentType, "Паспорт иностранного гражданина");
                        }
                }
                if ((dirtyFlags & 0x104000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationCode
                            registrationCodeField = viewModel.registrationCode;
                        }
                        updateRegistration(6, registrationCodeField);

                        if (registrationCodeField != null) {
                            // read viewModel.registrationCode.get()
                            viewModelRegistrationCode = registrationCodeField.get();
                        }
                }
                if ((dirtyFlags & 0x104000080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentIssuer
                            documentIssuerField = viewModel.documentIssuer;
                        }
                        updateRegistration(7, documentIssuerField);

                        if (documentIssuerField != null) {
                            // read viewModel.documentIssuer.get()
                            viewModelDocumentIssuer = documentIssuerField.get();
                        }
                }
                if ((dirtyFlags & 0x104000100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDocumentFormVisible
                            isDocumentFormVisibleField = viewModel.isDocumentFormVisible;
                        }
                        updateRegistration(8, isDocumentFormVisibleField);

                        if (isDocumentFormVisibleField != null) {
                            // read viewModel.isDocumentFormVisible.get()
                            viewModelIsDocumentFormVisible = isDocumentFormVisibleField.get();
                        }
                }
                // Bit 30 comes from property 62; the value feeds setInputType further down.
                if ((dirtyFlags & 0x144000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMinLength()
                            viewModelMinLength = viewModel.getMinLength();
                        }
                }
                // Mask 0x104001200 includes bit 9 (citizenship) and bit 12 (citizenshipOptions),
                // because the one setItems call for documentSpinner needs both.
                if ((dirtyFlags & 0x104001200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.citizenship
                            citizenshipField = viewModel.citizenship;
                            // read viewModel.citizenshipOptions
                            spinnerItemsField = viewModel.citizenshipOptions;
                        }
                        updateRegistration(9, citizenshipField);
                        updateRegistration(12, spinnerItemsField);

                        if (citizenshipField != null) {
                            // read viewModel.citizenship.get()
                            viewModelCitizenship = citizenshipField.get();
                        }
                        if (spinnerItemsField != null) {
                            // read viewModel.citizenshipOptions.get()
                            countrySpinnerItems = spinnerItemsField.get();
                        }
                }
                if ((dirtyFlags & 0x104000400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationDate
                            registrationDateField = viewModel.registrationDate;
                        }
                        updateRegistration(10, registrationDateField);

                        if (registrationDateField != null) {
                            // read viewModel.registrationDate.get()
                            viewModelRegistrationDate = registrationDateField.get();
                        }
                }
                if ((dirtyFlags & 0x104000800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentNumber
                            documentNumberField = viewModel.documentNumber;
                        }
                        updateRegistration(11, documentNumberField);

                        if (documentNumberField != null) {
                            // read viewModel.documentNumber.get()
                            viewModelDocumentNumber = documentNumberField.get();
                        }
                }
                if ((dirtyFlags & 0x104002000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationEndDateError
                            registrationEndDateErrorField = viewModel.registrationEndDateError;
                        }
                        updateRegistration(13, registrationEndDateErrorField);

                        if (registrationEndDateErrorField != null) {
                            // read viewModel.registrationEndDateError.get()
                            viewModelRegistrationEndDateError = registrationEndDateErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104004000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPhoneEditable
                            isPhoneEditableField = viewModel.isPhoneEditable;
                        }
                        updateRegistration(14, isPhoneEditableField);

                        if (isPhoneEditableField != null) {
                            // read viewModel.isPhoneEditable.get()
                            viewModelPhoneEditable = isPhoneEditableField.get();
                        }
                    // The negation runs even when the field is null, so with no view model the
                    // inputs are disabled and birthPlaceLabel is shown.
                    viewModelPhoneNotEditable = !viewModelPhoneEditable;
                }
                if ((dirtyFlags & 0x104008000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentIssuerError
                            documentIssuerErrorField = viewModel.documentIssuerError;
                        }
                        updateRegistration(15, documentIssuerErrorField);

                        if (documentIssuerErrorField != null) {
                            // read viewModel.documentIssuerError.get()
                            viewModelDocumentIssuerError = documentIssuerErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104010000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.issueDateError
                            issueDateErrorField = viewModel.issueDateError;
                        }
                        updateRegistration(16, issueDateErrorField);

                        if (issueDateErrorField != null) {
                            // read viewModel.issueDateError.get()
                            viewModelIssueDateError = issueDateErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104020000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.issueDate
                            issueDateField = viewModel.issueDate;
                        }
                        updateRegistration(17, issueDateField);

                        if (issueDateField != null) {
                            // read viewModel.issueDate.get()
                            viewModelIssueDate = issueDateField.get();
                        }
                }
                if ((dirtyFlags & 0x104040000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.registrationEndDate
                            registrationEndDateField = viewModel.registrationEndDate;
                        }
                        updateRegistration(18, registrationEndDateField);

                        if (registrationEndDateField != null) {
                            // read viewModel.registrationEndDate.get()
                            viewModelRegistrationEndDate = registrationEndDateField.get();
                        }
                }
                // Bit 29 is set by property 61 and by a documentType change through
                // onAllTextChanged.
                if ((dirtyFlags & 0x124000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAllowedCharacters()
                            viewModelAllowedCharacters = viewModel.getAllowedCharacters();
                        }
                }
                if ((dirtyFlags & 0x104080000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentNumberError
                            documentNumberErrorField = viewModel.documentNumberError;
                        }
                        updateRegistration(19, documentNumberErrorField);

                        if (documentNumberErrorField != null) {
                            // read viewModel.documentNumberError.get()
                            viewModelDocumentNumberError = documentNumberErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104100000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.birthPlaceError
                            birthPlaceErrorField = viewModel.birthPlaceError;
                        }
                        updateRegistration(20, birthPlaceErrorField);

                        if (birthPlaceErrorField != null) {
                            // read viewModel.birthPlaceError.get()
                            viewModelBirthPlaceError = birthPlaceErrorField.get();
                        }
                }
                if ((dirtyFlags & 0x104200000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.birthPlace
                            birthPlaceField = viewModel.birthPlace;
                        }
                        updateRegistration(21, birthPlaceField);

                        if (birthPlaceField != null) {
                            // read viewModel.birthPlace.get()
                            viewModelBirthPlace = birthPlaceField.get();
                        }
                }
                // phoneMaskWatcher is a plain field with no bit of its own, so it is read only on
                // a full refresh or a new view model.
                if ((dirtyFlags & 0x104000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneMaskWatcher
                            viewModelPhoneMaskWatcher = viewModel.phoneMaskWatcher;
                        }
                }
                if ((dirtyFlags & 0x104400000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.foreignFormError
                            foreignFormErrorField = viewModel.foreignFormError;
                        }
                        updateRegistration(22, foreignFormErrorField);

                        if (foreignFormErrorField != null) {
                            // read viewModel.foreignFormError.get()
                            viewModelForeignFormError = foreignFormErrorField.get();
                        }
                }
                // Bit 31 is set by property 63 and by a documentType change.
                if ((dirtyFlags & 0x184000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMaxLength()
                            viewModelMaxLength = viewModel.getMaxLength();
                        }
                }
                if ((dirtyFlags & 0x105000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.documentSeries
                            documentSeriesField = viewModel.documentSeries;
                        }
                        updateRegistration(24, documentSeriesField);

                        if (documentSeriesField != null) {
                            // read viewModel.documentSeries.get()
                            viewModelDocumentSeries = documentSeriesField.get();
                        }
                }
                if ((dirtyFlags & 0x106000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expiryDateError
                            expiryDateErrorField = viewModel.expiryDateError;
                        }
                        updateRegistration(25, expiryDateErrorField);

                        if (expiryDateErrorField != null) {
                            // read viewModel.expiryDateError.get()
                            viewModelExpiryDateError = expiryDateErrorField.get();
                        }
                }
        }
        // One flag drives every view in this block. Most views only get setEnabled, while
        // birthPlaceLabel is shown when editing is off and surnameLabel when it is on.
        if ((dirtyFlags & 0x104004000L) != 0) {

            this.nameInput.setEnabled(viewModelPhoneEditable);
            this.documentSpinner.setEnabled(viewModelPhoneEditable);
            this.documentLabel.setEnabled(viewModelPhoneEditable);
            this.countrySpinner.setEnabled(viewModelPhoneEditable);
            this.nameLayout.setEnabled(viewModelPhoneEditable);
            this.surnameLayout.setEnabled(viewModelPhoneEditable);
            this.patronymicLayout.setEnabled(viewModelPhoneEditable);
            this.birthDateLayout.setEnabled(viewModelPhoneEditable);
            this.birthPlaceLayout.setEnabled(viewModelPhoneEditable);
            this.birthPlaceLabel.setVisibility(BindingAdapters.toVisibility(viewModelPhoneNotEditable));
            this.passportNumberInput.setEnabled(viewModelPhoneEditable);
            this.passportIssuerInput.setEnabled(viewModelPhoneEditable);
            this.birthPlaceInput.setEnabled(viewModelPhoneEditable);
            this.birthDateInput.setEnabled(viewModelPhoneEditable);
            this.registrationAddressInput.setEnabled(viewModelPhoneEditable);
            this.residenceAddressInput.setEnabled(viewModelPhoneEditable);
            this.snilsInput.setEnabled(viewModelPhoneEditable);
            this.phoneInput.setEnabled(viewModelPhoneEditable);
            this.emailInput.setEnabled(viewModelPhoneEditable);
            this.regionLayout.setEnabled(viewModelPhoneEditable);
            this.cityLayout.setEnabled(viewModelPhoneEditable);
            this.streetLayout.setEnabled(viewModelPhoneEditable);
            this.houseLayout.setEnabled(viewModelPhoneEditable);
            this.nameLabel.setEnabled(viewModelPhoneEditable);
            this.surnameLabel.setVisibility(BindingAdapters.toVisibility(viewModelPhoneEditable));
            this.patronymicLabel.setEnabled(viewModelPhoneEditable);
        }
        if ((dirtyFlags & 0x104200000L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelBirthPlace);
        }
        if ((dirtyFlags & 0x104100000L) != 0) {

            this.nameInput.setError(viewModelBirthPlaceError);
        }
        // Runs only on bit 32, that is after invalidateAll, so the watchers and click listeners
        // are attached once and are not re-attached by setViewModel.
        if ((dirtyFlags & 0x100000000L) != 0) {

            // setRawInputType exists from SDK 3, hence the guard.
            if (getBuildSdkInt() >= 3) {
                this.nameInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
                this.passportIssuerInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            }
            // Passing only an InverseBindingListener makes each text change on nameInput call
            // sellerInnWatcher.onChange; the calls that follow wire the other inputs the same way.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, sellerInnWatcher);
            this.submitButton.setOnClickListener(saveClickListener);
            this.birthPlaceLabel.setOnClickListener(chooserClickListener);
            this.photoImage.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passportNumberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, birthPlaceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passportIssuerInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, birthDateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.birthPlaceInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, registrationAddressWatcher);
            this.birthDateInput.setOnClickListener(issueDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.birthDateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, residenceAddressWatcher);
            this.registrationAddressInput.setOnClickListener(expiryDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.registrationAddressInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, snilsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.residenceAddressInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            this.snilsInput.setOnClickListener(registrationDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.snilsInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
            this.phoneInput.setOnClickListener(registrationEndDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, innWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, 
                    (TextViewBindingAdapter.AfterTextChanged)null, extraWatcher);
        }
        if ((dirtyFlags & 0x104001200L) != 0) {

            // documentSpinner takes citizenshipOptions as entries and citizenship as the
            // selection; passportNumberWatcher is handed over for reporting selections back.
            SpinnerHelper.setItems(this.documentSpinner, countrySpinnerItems, viewModelCitizenship, passportNumberWatcher);
        }
        if ((dirtyFlags & 0x104800020L) != 0) {

            // countrySpinner takes documentTypeOptions and documentType, reporting back through
            // passportIssuerWatcher.
            SpinnerHelper.setItems(this.countrySpinner, documentTypeOptions, documentType, passportIssuerWatcher);
        }
        if ((dirtyFlags & 0x104080000L) != 0) {

            this.nameLayout.setError(viewModelDocumentNumberError);
        }
        // Example: documentType equal to the second fixed string in the comparison block makes
        // only isRussianPassport true. surnameLayout then gets toVisibility(true), while
        // birthPlaceLayout and the four address layouts get toVisibility(false).
        if ((dirtyFlags & 0x104800000L) != 0) {

            this.surnameLayout.setVisibility(BindingAdapters.toVisibility(isRussianPassport));
            this.birthPlaceLayout.setVisibility(BindingAdapters.toVisibility(isResidencePermit));
            this.regionLayout.setVisibility(BindingAdapters.toVisibility(isForeignPassport));
            this.cityLayout.setVisibility(BindingAdapters.toVisibility(isForeignPassport));
            this.streetLayout.setVisibility(BindingAdapters.toVisibility(isForeignPassport));
            this.houseLayout.setVisibility(BindingAdapters.toVisibility(isForeignPassport));
        }
        if ((dirtyFlags & 0x104008000L) != 0) {

            this.surnameLayout.setError(viewModelDocumentIssuerError);
        }
        if ((dirtyFlags & 0x104010000L) != 0) {

            this.patronymicLayout.setError(viewModelIssueDateError);
        }
        if ((dirtyFlags & 0x104000002L) != 0) {

            this.birthDateLayout.setError(viewModelDocumentSeriesError);
        }
        if ((dirtyFlags & 0x106000000L) != 0) {

            this.birthPlaceLayout.setError(viewModelExpiryDateError);
        }
        if ((dirtyFlags & 0x104000100L) != 0) {

            this.contentContainer.setVisibility(BindingAdapters.toVisibility(viewModelIsDocumentFormVisible));
        }
        if ((dirtyFlags & 0x124000000L) != 0) {

            TextViewBindingAdapter.setDigits(this.passportNumberInput, viewModelAllowedCharacters);
        }
        if ((dirtyFlags & 0x144000000L) != 0) {

            if (getBuildSdkInt() >= 3) {
                // The int from viewModel.getMinLength() is what is passed as the input type here,
                // behind the same SDK 3 guard.
                this.passportNumberInput.setInputType(viewModelMinLength);
            }
        }
        if ((dirtyFlags & 0x184000000L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.passportNumberInput, viewModelMaxLength);
        }
        if ((dirtyFlags & 0x105000000L) != 0) {

            TextViewBindingAdapter.setText(this.passportNumberInput, viewModelDocumentSeries);
        }
        if ((dirtyFlags & 0x104000800L) != 0) {

            TextViewBindingAdapter.setText(this.passportIssuerInput, viewModelDocumentNumber);
        }
        if ((dirtyFlags & 0x104000000L) != 0) {

            // Runs on every full refresh or new view model, each time adding the view model's
            // phoneMaskWatcher to birthPlaceInput.
            this.birthPlaceInput.addTextChangedListener(viewModelPhoneMaskWatcher);
        }
        if ((dirtyFlags & 0x104000080L) != 0) {

            TextViewBindingAdapter.setText(this.birthPlaceInput, viewModelDocumentIssuer);
        }
        if ((dirtyFlags & 0x104020000L) != 0) {

            TextViewBindingAdapter.setText(this.birthDateInput, viewModelIssueDate);
        }
        if ((dirtyFlags & 0x104000001L) != 0) {

            TextViewBindingAdapter.setText(this.registrationAddressInput, viewModelExpiryDate);
        }
        if ((dirtyFlags & 0x104000040L) != 0) {

            TextViewBindingAdapter.setText(this.residenceAddressInput, viewModelRegistrationCode);
        }
        if ((dirtyFlags & 0x104000400L) != 0) {

            TextViewBindingAdapter.setText(this.snilsInput, viewModelRegistrationDate);
        }
        if ((dirtyFlags & 0x104040000L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelRegistrationEndDate);
        }
        if ((dirtyFlags & 0x104000004L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelAddressRegion);
        }
        if ((dirtyFlags & 0x104002000L) != 0) {

            this.regionLayout.setError(viewModelRegistrationEndDateError);
        }
        if ((dirtyFlags & 0x104000010L) != 0) {

            this.cityLayout.setError(viewModelRegistrationDateError);
        }
        if ((dirtyFlags & 0x104000008L) != 0) {

            this.streetLayout.setError(viewModelRegistrationCodeError);
        }
        if ((dirtyFlags & 0x104400000L) != 0) {

            this.houseLayout.setError(viewModelForeignFormError);
        }
        if ((dirtyFlags & 0x114000000L) != 0) {

            // Bit 28 or a new view model sets patronymicLabel's text to the residency hint.
            TextViewBindingAdapter.setText(this.patronymicLabel, viewModelResidencyHint);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackId, View view) {
        // localize variables for thread safety
        // fragment
        SimPersonalData2Fragment fragmentMobile = null;
        // viewModel
        PersonalDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BaseFragment fragmentInside = mFragment;

        // Ids 1, 2 and 7 go to the fragment (popBack, showDeviceChooser, saveSimData). Ids 3 to 6
        // call selectDate with issueDate, expiryDate, registrationDate and registrationEndDate.
        // With the target null the click is ignored.
        switch(callbackId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragmentInside) != (null);
                // fragment.popBack()
                if (fragmentJavaLangObjectNull) {
                    fragmentInside.popBack();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.selectDate(view, viewModel.registrationDate)
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectDate(view, viewModel.registrationDate);
                }
                break;
            }
            case 2: {
                // fragment.showDeviceChooser()
                fragmentMobile = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragmentMobile) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragmentMobile.showDeviceChooser();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.selectDate(view, viewModel.issueDate)
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectDate(view, viewModel.issueDate);
                }
                break;
            }
            case 7: {
                // fragment.saveSimData()
                fragmentMobile = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragmentMobile) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragmentMobile.saveSimData();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.selectDate(view, viewModel.registrationEndDate)
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectDate(view, viewModel.registrationEndDate);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.selectDate(view, viewModel.expiryDate)
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectDate(view, viewModel.expiryDate);
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable SimPersonalData2Fragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 27 is outside every mask in executeBindings, so a new fragment changes no view;
            // it is read from mFragment only when a click arrives.
            dirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PersonalDataViewModel viewModel) {
        // Registering under local id 26 routes whole-object and property 174, 61, 62, 63
        // notifications to onViewModelChanged. Bit 26 then makes the next pass re-read every field
        // from the new model and move each registration onto it.
        updateRegistration(26, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 127 and 241 leave both variables untouched and return false.
        boolean variableSet = true;
        // 127: fragment, 241: viewModel
        if (127 == variableId) {
            setFragment((SimPersonalData2Fragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((PersonalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
