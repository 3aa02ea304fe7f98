/*
 * Abstract binding for the users screen: it keeps an add button, a RecyclerView for the list, five
 * TextViews and a container, plus UserInfoViewModel and UsersFragment variables set through
 * abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragment;

public abstract class UsersFragmentBinding extends ViewDataBinding {

    protected UserInfoViewModel mViewModel;
    protected UsersFragment mFragment;
    public final Button addButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView countText;
    public final FrameLayout container;
    /**
     * Only the RecyclerView is held here; no adapter or layout manager is set in this class.
     */
    public final RecyclerView userList;
    public final TextView footerText;

    /**
     * The five TextView parameters all share a type, so any swap compiles; keep the order
     * titleText, subtitleText, emptyText, countText, then footerText.
     */
    protected UsersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addButton,
                                   TextView titleText, TextView subtitleText, TextView emptyText, TextView countText,
                                   FrameLayout container, RecyclerView userList, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.container = container;
        this.userList = userList;
        this.footerText = footerText;
    }

    public abstract void setViewModel(UserInfoViewModel viewModel);

    public abstract void setFragment(UsersFragment fragment);

}
