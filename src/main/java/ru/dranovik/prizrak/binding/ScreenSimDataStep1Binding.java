/*
 * Holds the views of the first step of the SIM personal data form as public final fields. These
 * are text-input layouts, three PhoneEditText inputs, a RadioGroup with two buttons, labels, a
 * title, a divider, a save button and a container frame. A subclass maps the layout, passes the
 * views to the constructor and implements setFragment and setViewModel. Those setters fill the
 * protected fragment and viewModel fields that its bindings use.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Fragment;
import ru.dranovik.prizrak.views.PhoneEditText;

public abstract class ScreenSimDataStep1Binding extends ViewDataBinding {


    public final TextInputLayout nameLayout;


    public final Button saveButton;


    public final View divider;


    public final TextView titleText;


    public final PhoneEditText phoneInput;


    public final PhoneEditText phoneInputSecond;


    public final PhoneEditText phoneInputThird;


    public final RadioButton radioFirst;


    public final TextInputLayout emailLayout;


    public final FrameLayout containerFrame;


    public final TextInputLayout layoutOne;


    public final TextInputLayout layoutTwo;


    public final TextInputLayout layoutThree;


    public final TextInputLayout layoutFour;


    public final RadioButton radioSecond;


    public final TextInputLayout layoutFive;


    public final RadioGroup radioGroup;


    public final TextView labelOne;


    public final TextView labelTwo;


    public final TextView labelThree;

    /**
     * Filled only by the subclass's setFragment; nothing here reads it.
     */
    protected SimPersonalData1Fragment fragment;

    /**
     * Filled only by the subclass's setViewModel.
     */
    protected PersonalDataViewModel viewModel;

    /**
     * Many parameters share a type (seven TextInputLayouts, three PhoneEditTexts, five TextViews,
     * two RadioButtons). A subclass that passes views in the wrong order still compiles but fills
     * the wrong fields, so the order here must match the subclass call exactly.
     */
    protected ScreenSimDataStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextInputLayout nameLayout, Button saveButton, View divider, TextView titleText,
                                      PhoneEditText phoneInput, PhoneEditText phoneInputSecond, PhoneEditText phoneInputThird,
                                      RadioButton radioFirst, TextInputLayout emailLayout, FrameLayout containerFrame,
                                      TextInputLayout layoutOne, TextInputLayout layoutTwo, TextInputLayout layoutThree,
                                      TextInputLayout layoutFour, RadioButton radioSecond,
                                      TextInputLayout layoutFive, RadioGroup radioGroup, TextView labelOne, TextView labelTwo,
                                      TextView labelThree) {
        // _localFieldCount sets how many observables the subclass may register with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.divider = divider;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.phoneInputSecond = phoneInputSecond;
        this.phoneInputThird = phoneInputThird;
        this.radioFirst = radioFirst;
        this.emailLayout = emailLayout;
        this.containerFrame = containerFrame;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.radioSecond = radioSecond;
        this.layoutFive = layoutFive;
        this.radioGroup = radioGroup;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * The implementation chooses the dirty bit and whether a rebind follows.
     */
    public abstract void setFragment(
             SimPersonalData1Fragment fragment);

    /**
     * As with setFragment, the implementation decides how a new view model triggers rebinding.
     */
    public abstract void setViewModel(
            
             PersonalDataViewModel viewModel);

}
