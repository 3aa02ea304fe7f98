/*
 * Shows the app settings menu as a NavItemView list: onCreateView fills the view from the injected
 * SettingsMenu, and the view calls back here for clicks. An item click replaces the current screen
 * with that item's fragment, and a toolbar click pops back.
 */
package ru.dranovik.prizrak.screens.settings_app.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.navigation.NavItemView;
import ru.dranovik.prizrak.screens.settings_app.menu.SettingsMenu;

public class SettingsAppFragment extends BaseFragment implements NavItemView.Listener {
    AppRouter router;
    SettingsMenu presenter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavItemView itemView = new NavItemView(inflater, container, true);
        itemView.setListener(this);
        itemView.setTitle(getString(R.string.app_settings));
        itemView.setIconResource(R.drawable.ic_dr_app_settings);
        // buildItems runs before getItems so the list handed to the view is already filled.
        presenter.buildItems();
        itemView.setItems(presenter.getItems());
        return itemView.getView();
    }

    @Override
    public void onItemClick(SettingsItem item) {
        router.replace(item.getFragment());
    }

    @Override public void onToolbarClick() {
        super.popBack();
    }
}
