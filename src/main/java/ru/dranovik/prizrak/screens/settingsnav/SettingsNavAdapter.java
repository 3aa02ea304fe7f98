/*
 * Recycler adapter that shows SettingsItem rows, picks a layout per row from the icon, and gives
 * each row's binding the ItemClickListener, whose onItemClick takes a SettingsItem.
 */
package ru.dranovik.prizrak.screens.settingsnav;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class SettingsNavAdapter extends ObjectListAdapter {

	private ItemClickListener itemClickListener;

	public SettingsNavAdapter(List<SettingsItem> items, ItemClickListener itemClickListener) {
		// The items reach the base adapter as an array copy, so later changes to the list are not
		// seen here.
		super(items.toArray());
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected void bindItem(BindingViewHolder holder, int position, List payloads) {
		super.bindItem(holder, position, payloads);
		// 25 is the binding variable id the click listener is bound to
		holder.binding.setVariable(25, itemClickListener);
	}

	public interface ItemClickListener {
		void onItemClick(SettingsItem item);
	}

	@Override
	public int getItemLayout(int position) {
		// The cast holds because the constructor accepts only a SettingsItem list.
		SettingsItem item = (SettingsItem) getItem(position);
		// items without an icon (-1) use the plain layout
		return item.getIcon() == -1 ? R.layout.item_nav_to_fragment : R.layout.item_nav_to_fragment_icon;
	}
}
