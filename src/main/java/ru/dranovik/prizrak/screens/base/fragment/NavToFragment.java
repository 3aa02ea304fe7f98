/*
 * Builds a menu-style screen from a NavItemView. Subclasses supply the title and the SettingsItem
 * entries; tapping an item replaces the current screen with that item's fragment, and the toolbar
 * click goes back.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nav.core.AppRouter;

import ru.dranovik.prizrak.screens.navigation.NavItemView;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public abstract class NavToFragment extends BaseFragment implements NavItemView.Listener {

	AppRouter router3;
	protected NavItemView contentView;

	@Override
	public void onItemClick(SettingsItem item) {
		router3.replace(item.getFragment());
	}

	@Override
	public void onToolbarClick() {
		router3.back();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getTitle and getItems are called on every view creation, so subclasses must be able to
		// answer them before the view exists.
		contentView = new NavItemView(inflater, container);
		contentView.setListener(this);
		contentView.setTitle(getTitle());
		contentView.setItems(getItems());
		return contentView.getView();
	}

	public abstract List<SettingsItem> getItems();

	public abstract String getTitle();
}
