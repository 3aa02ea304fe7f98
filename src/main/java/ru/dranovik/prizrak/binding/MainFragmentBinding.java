/*
 * Gives typed access to the main screen's views, among them a drawer layout with its app drawer, a
 * car view, panels, a connection-lost view, an errors dialog and an avatar. It declares a
 * DeviceStatusViewModel and a MainFragment as variables, which are set through abstract setters
 * that a concrete subclass implements. The constructor only passes the binding component, root and
 * observable-field count to ViewDataBinding and stores the ten views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModel;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.CarView2d;
import ru.dranovik.prizrak.screens.main.view.ConnectionLostView;
import ru.dranovik.prizrak.screens.main.view.drawer.AppDrawer;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.progress.CommandErrorsDialog;

public abstract class MainFragmentBinding extends ViewDataBinding {
    protected DeviceStatusViewModel viewModel;
    protected MainFragment fragment;
    /**
     * Each view field is final and assigned once in the constructor, so a reference cannot be
     * replaced later; changing a view means changing the layout and this constructor together.
     */
    public final AppDrawer appDrawer;
    public final ShadowLayout shadowLayout;
    public final CarView2d carView;
    public final DrawerLayout drawerLayout;
    public final ImageView menuImage;
    public final ConnectionLostView connectionLostView;
    public final PanelsView panelsView;
    public final CommandErrorsDialog errorsDialog;
    public final CircleImageView avatarImage;
    public final LinearLayout contentLayout;

    /**
     * Arguments are matched by position. CircleImageView is an ImageView, so swapping menuImage
     * and avatarImage would still compile and put each image in the other's field.
     */
    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppDrawer appDrawer
            , ShadowLayout shadowLayout
            , CarView2d carView
            , DrawerLayout drawerLayout
            , ImageView menuImage
            , ConnectionLostView connectionLostView
            , PanelsView panelsView
            , CommandErrorsDialog errorsDialog
            , CircleImageView avatarImage
            , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appDrawer = appDrawer;
        this.shadowLayout = shadowLayout;
        this.carView = carView;
        this.drawerLayout = drawerLayout;
        this.menuImage = menuImage;
        this.connectionLostView = connectionLostView;
        this.panelsView = panelsView;
        this.errorsDialog = errorsDialog;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
    }

    public abstract void setFragment(MainFragment fragment);

    public abstract void setViewModel(DeviceStatusViewModel viewModel);

}
