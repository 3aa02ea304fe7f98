/*
 * Holds a divider and a value label for one step of the SIM personal data screens. It also holds
 * the personal data model and the fragment, each assigned through an abstract setter that a
 * subclass implements.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment;

public abstract class SimPersonalData4FragmentBinding extends ViewDataBinding {

    public final View divider;
    public final TextView valueText;
    protected PersonalDataViewModel mViewModel;
    protected SimPersonalData4Fragment mFragment;

    /**
     * Only the two views are stored here. The model and fragment fields stay null until a subclass
     * assigns them.
     */
    protected SimPersonalData4FragmentBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.valueText = valueText;
    }

    public abstract void setFragment(SimPersonalData4Fragment fragment);

    public abstract void setViewModel(PersonalDataViewModel viewModel);
}
