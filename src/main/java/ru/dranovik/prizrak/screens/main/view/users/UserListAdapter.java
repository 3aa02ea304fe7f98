/*
 * Shows device users as full list rows through the shared object list adapter, binding the click
 * listener into each row after the item data.
 */
package ru.dranovik.prizrak.screens.main.view.users;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public class UserListAdapter extends ObjectListAdapter {

	private UserClickListener listener;

	public UserListAdapter(List<UserOfDevice> items, UserClickListener clickListener) {
		super(items.toArray());

		listener = clickListener;
	}

	@Override
	protected void bindItem(BindingViewHolder holder, int position, List payloads) {
		super.bindItem(holder, position, payloads);
		holder.binding.setVariable(25, listener);
	}

	@Override
	public int getItemLayout(int viewType) {
		return R.layout.item_user;
	}
}
