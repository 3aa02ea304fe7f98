/*
 * Pages a fixed list of flash items in a ViewPager. Each page is inflated through its data
 * binding, given its item and the click listener, added to the container and returned as the page
 * key.
 */
package ru.dranovik.prizrak.screens.messageflash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ru.dranovik.prizrak.binding.MessageFlashBinding;
import ru.dranovik.prizrak.screens.messages.model.MessageFlashItem;

public class MessageFlashAdapter extends PagerAdapter {
	private Context context;
	private List<MessageFlashItem> items;
	private MessageFlashItemClickListener listener;

	public MessageFlashAdapter(Context context, List<MessageFlashItem> items, MessageFlashItemClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		MessageFlashBinding itemHeaderBinding = MessageFlashBinding.inflate(inflater, container, false);
		itemHeaderBinding.setVariable(36, this.items.get(position));
		itemHeaderBinding.setItem(this.items.get(position));
		itemHeaderBinding.setViewModel(this.listener);
		// The same root view is added and returned, and isViewFromObject matches a page by
		// identity against it.
		container.addView(itemHeaderBinding.getRoot());
		return itemHeaderBinding.getRoot();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast assumes the binding's root is a FrameLayout; any other root type throws
		// ClassCastException here.
		container.removeView((FrameLayout) object);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
