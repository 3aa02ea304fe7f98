/*
 * Holds the view references of a personal-data form: one name input, input layouts for name,
 * surname, patronymic, birth date, birth place, region, city, street and house, two spinners,
 * several labels, a divider, a submit button and a content container. It also holds the view model
 * and fragment bound to the form. A subclass supplies every view to the constructor and implements
 * the two setters, and other code then reaches the form through these public final fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment;

public abstract class SimPersonalData2Binding extends ViewDataBinding {
    /**
     * This is the only raw EditText exposed; every other input field is exposed as its
     * TextInputLayout.
     */
    public final EditText nameInput;

    public final Button submitButton;

    /**
     * The document and country choices are spinners, not text inputs, each exposed here directly.
     */
    public final AppCompatSpinner documentSpinner;

    public final TextView documentLabel;

    public final View divider;

    public final AppCompatSpinner countrySpinner;

    public final TextInputLayout nameLayout;

    public final TextInputLayout surnameLayout;

    public final TextInputLayout patronymicLayout;

    public final TextInputLayout birthDateLayout;

    public final TextInputLayout birthPlaceLayout;

    public final TextView birthPlaceLabel;

    public final FrameLayout contentContainer;

    public final TextInputLayout regionLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout streetLayout;

    public final TextInputLayout houseLayout;

    public final TextView nameLabel;

    public final TextView surnameLabel;

    public final TextView patronymicLabel;

    public final TextView birthDateLabel;

    /**
     * Protected for the subclass; it starts null, as does mFragment below.
     */
    protected PersonalDataViewModel mViewModel;

    protected SimPersonalData2Fragment mFragment;

    protected SimPersonalData2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText nameInput, Button submitButton, AppCompatSpinner documentSpinner,
                                      TextView documentLabel, View divider, AppCompatSpinner countrySpinner,
                                      TextInputLayout nameLayout, TextInputLayout surnameLayout,
                                      TextInputLayout patronymicLayout, TextInputLayout birthDateLayout,
                                      TextInputLayout birthPlaceLayout, TextView birthPlaceLabel,
                                      FrameLayout contentContainer, TextInputLayout regionLayout,
                                      TextInputLayout cityLayout, TextInputLayout streetLayout,
                                      TextInputLayout houseLayout, TextView nameLabel, TextView surnameLabel,
                                      TextView patronymicLabel, TextView birthDateLabel) {
        // The 21 view arguments are stored in parameter order. Many of them share the
        // TextInputLayout or TextView type, so a subclass that swaps two same-typed arguments
        // still compiles but fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.documentSpinner = documentSpinner;
        this.documentLabel = documentLabel;
        this.divider = divider;
        this.countrySpinner = countrySpinner;
        this.nameLayout = nameLayout;
        this.surnameLayout = surnameLayout;
        this.patronymicLayout = patronymicLayout;
        this.birthDateLayout = birthDateLayout;
        this.birthPlaceLayout = birthPlaceLayout;
        this.birthPlaceLabel = birthPlaceLabel;
        this.contentContainer = contentContainer;
        this.regionLayout = regionLayout;
        this.cityLayout = cityLayout;
        this.streetLayout = streetLayout;
        this.houseLayout = houseLayout;
        this.nameLabel = nameLabel;
        this.surnameLabel = surnameLabel;
        this.patronymicLabel = patronymicLabel;
        this.birthDateLabel = birthDateLabel;
    }

    /**
     * This is abstract, so the subclass decides how the view model reaches the form's views.
     */
    public abstract void setViewModel(PersonalDataViewModel viewModel);

    /**
     * This is abstract as well, and the subclass decides where the fragment is stored and used.
     */
    public abstract void setFragment(SimPersonalData2Fragment fragment);
}
