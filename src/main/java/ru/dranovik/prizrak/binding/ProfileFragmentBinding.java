/*
 * Holds a pair of name and value text views with a divider between them, and declares a
 * ProfileFragment and a ProfileInfoViewModel as variables. The constructor forwards the base
 * arguments to ViewDataBinding and stores the three views, while a concrete subclass assigns the
 * variables through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    protected ProfileFragment fragment;
    protected ProfileInfoViewModel viewModel;
    public final TextView nameText;
    public final View divider;
    public final TextView valueText;

    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , View divider
            , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
        this.valueText = valueText;
    }

    public abstract void setFragment(ProfileFragment fragment);

    public abstract void setViewModel(ProfileInfoViewModel viewModel);

}
