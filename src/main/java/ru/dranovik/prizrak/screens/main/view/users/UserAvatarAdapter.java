/*
 * Shows device users as avatar items through the shared object list adapter, passing the click
 * listener into each item's binding after the item itself is bound.
 */
package ru.dranovik.prizrak.screens.main.view.users;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public class UserAvatarAdapter extends ObjectListAdapter {

	private UserClickListener listener;

	public UserAvatarAdapter(List<UserOfDevice> items, UserClickListener clickListener) {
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
		return R.layout.item_user_avatar;
	}
}
