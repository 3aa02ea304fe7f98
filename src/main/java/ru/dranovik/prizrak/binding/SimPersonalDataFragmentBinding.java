/*
 * Declares the binding contract for the SIM personal-data form: 34 final view references covering
 * address fields, document and citizenship fields, a foreign-person block, date fields and four
 * hint texts. A concrete subclass supplies them once. Free-text inputs are TextInputLayout
 * wrappers and choices are AppCompatSpinner views. The SimPersonalData3Fragment and
 * PersonalDataViewModel come in through abstract setters and are kept in m-prefixed protected
 * fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public abstract class SimPersonalDataFragmentBinding extends ViewDataBinding {
	/**
	 * Field order mirrors the constructor's parameter order; keep both in step when adding or
	 * removing a view.
	 */
	public final Button saveButton;
	public final View divider;
	public final TextView headerText;
	public final FrameLayout progressContainer;
	public final TextInputLayout addressPostcodeLayout;
	public final AppCompatSpinner localityTypeSpinner;
	public final TextInputLayout addressLocalityLayout;
	public final TextInputLayout streetLayout;
	public final AppCompatSpinner streetTypeSpinner;
	public final TextInputLayout buildingLayout;
	public final AppCompatSpinner buildingTypeSpinner;
	public final AppCompatSpinner apartmentTypeSpinner;
	public final TextInputLayout apartmentNumberLayout;
	public final TextInputLayout buildingNumberLayout;
	/**
	 * The foreign-person views are not contiguous: foreignCitizenshipSpinner and countrySpinner
	 * sit between them, and foreignDocumentSeriesLayout comes after documentTypeSpinner.
	 */
	public final TextInputLayout foreignBirthDateLayout;
	public final TextInputLayout foreignLastNameLayout;
	public final AppCompatSpinner foreignCitizenshipSpinner;
	public final TextInputLayout foreignFirstNameLayout;
	public final AppCompatSpinner countrySpinner;
	public final TextInputLayout foreignMiddleNameLayout;
	public final TextInputLayout foreignDocumentNumberLayout;
	public final AppCompatSpinner documentTypeSpinner;
	public final TextInputLayout foreignDocumentSeriesLayout;
	public final AppCompatSpinner documentIssuerSpinner;
	public final AppCompatSpinner citizenshipSpinner;
	public final TextInputLayout issueDateLayout;
	public final TextInputLayout registrationDateLayout;
	public final TextInputLayout registrationEndDateLayout;
	public final TextInputLayout expiryDateLayout;
	public final AppCompatSpinner registrationCountrySpinner;
	/**
	 * The four hint texts are the last four fields and the last four parameters, after
	 * registrationCountrySpinner.
	 */
	public final TextView hintPhone;
	public final TextView hintDocument;
	public final TextView hintAddress;
	public final TextView hintForeign;

	/**
	 * Besides the three standard arguments the constructor takes 34 views. Sixteen are
	 * TextInputLayouts and ten are AppCompatSpinners, interleaved in no type order, so swapping
	 * two of the same type compiles and silently binds the wrong field. For example,
	 * expiryDateLayout follows registrationEndDateLayout, not issueDateLayout.
	 */
	protected SimPersonalDataFragmentBinding(Object component, View view, int imageFieldCount,
			Button saveButton, View divider, TextView headerText, FrameLayout progressContainer,
			TextInputLayout addressPostcodeLayout, AppCompatSpinner localityTypeSpinner,
			TextInputLayout addressLocalityLayout, TextInputLayout streetLayout,
			AppCompatSpinner streetTypeSpinner, TextInputLayout buildingLayout,
			AppCompatSpinner buildingTypeSpinner, AppCompatSpinner apartmentTypeSpinner,
			TextInputLayout apartmentNumberLayout, TextInputLayout buildingNumberLayout,
			TextInputLayout foreignBirthDateLayout, TextInputLayout foreignLastNameLayout,
			AppCompatSpinner foreignCitizenshipSpinner, TextInputLayout foreignFirstNameLayout,
			AppCompatSpinner countrySpinner, TextInputLayout foreignMiddleNameLayout,
			TextInputLayout foreignDocumentNumberLayout, AppCompatSpinner documentTypeSpinner,
			TextInputLayout foreignDocumentSeriesLayout, AppCompatSpinner documentIssuerSpinner,
			AppCompatSpinner citizenshipSpinner, TextInputLayout issueDateLayout,
			TextInputLayout registrationDateLayout, TextInputLayout registrationEndDateLayout,
			TextInputLayout expiryDateLayout,
			AppCompatSpinner registrationCountrySpinner, TextView hintPhone, TextView hintDocument,
			TextView hintAddress, TextView hintForeign) {
		// component and imageFieldCount go unchanged to ViewDataBinding, and no view argument is
		// checked for null here.
		super(component, view, imageFieldCount);
		this.saveButton = saveButton;
		this.divider = divider;
		this.headerText = headerText;
		this.progressContainer = progressContainer;
		this.addressPostcodeLayout = addressPostcodeLayout;
		this.localityTypeSpinner = localityTypeSpinner;
		this.addressLocalityLayout = addressLocalityLayout;
		this.streetLayout = streetLayout;
		this.streetTypeSpinner = streetTypeSpinner;
		this.buildingLayout = buildingLayout;
		this.buildingTypeSpinner = buildingTypeSpinner;
		this.apartmentTypeSpinner = apartmentTypeSpinner;
		this.apartmentNumberLayout = apartmentNumberLayout;
		this.buildingNumberLayout = buildingNumberLayout;
		this.foreignBirthDateLayout = foreignBirthDateLayout;
		this.foreignLastNameLayout = foreignLastNameLayout;
		this.foreignCitizenshipSpinner = foreignCitizenshipSpinner;
		this.foreignFirstNameLayout = foreignFirstNameLayout;
		this.countrySpinner = countrySpinner;
		this.foreignMiddleNameLayout = foreignMiddleNameLayout;
		this.foreignDocumentNumberLayout = foreignDocumentNumberLayout;
		this.documentTypeSpinner = documentTypeSpinner;
		this.foreignDocumentSeriesLayout = foreignDocumentSeriesLayout;
		this.documentIssuerSpinner = documentIssuerSpinner;
		this.citizenshipSpinner = citizenshipSpinner;
		this.issueDateLayout = issueDateLayout;
		this.registrationDateLayout = registrationDateLayout;
		this.registrationEndDateLayout = registrationEndDateLayout;
		this.expiryDateLayout = expiryDateLayout;
		this.registrationCountrySpinner = registrationCountrySpinner;
		this.hintPhone = hintPhone;
		this.hintDocument = hintDocument;
		this.hintAddress = hintAddress;
		this.hintForeign = hintForeign;
	}

	/**
	 * Both setters are abstract, and this class never writes mFragment or mViewModel itself.
	 */
	public abstract void setFragment(SimPersonalData3Fragment fragment);
	public abstract void setViewModel(PersonalDataViewModel viewModel);

	// Protected contract
	protected SimPersonalData3Fragment mFragment;
	/**
	 * The m prefix matters: subclass code must use mFragment and mViewModel, not the fragment and
	 * viewModel names used by several sibling bindings.
	 */
	protected PersonalDataViewModel mViewModel;
}
