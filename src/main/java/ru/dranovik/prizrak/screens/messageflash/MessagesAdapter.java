/*
 * Shows Message objects through the shared ObjectListAdapter and adds a selection mode. Each bound
 * row receives the action listener and the current mode as binding variables. Selected messages
 * are collected by scanning the items for the selected flag.
 */
package ru.dranovik.prizrak.screens.messageflash;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class MessagesAdapter extends ObjectListAdapter {

	private MessageActionListener listener;
	private boolean selectionMode;

	public MessagesAdapter(List<Message> list, MessageActionListener listener) {
		// The list is copied into a new array here, so later adds or removes on the caller's list
		// do not reach the adapter; the Message objects themselves are shared.
		super(list.toArray());
		this.listener = listener;
	}

	@Override
	protected void bindItem(BindingViewHolder viewHolder, int position, List payloads) {
		super.bindItem(viewHolder, position, payloads);
		// переменные привязки: обработчик действий и режим выбора
		viewHolder.binding.setVariable(25, listener);
		viewHolder.binding.setVariable(187, selectionMode);
	}

	private void clearSelection() {
		List<Message> items = (List<Message>) getItems();
		for (Message message : items) {
			message.setSelected(false);
		}
	}

	public List<Message> getSelectedMessages() {
		List<Message> list = (List<Message>) getItems();
		final List<Message> selectedMessages = new ArrayList<>();
		for (Message message : list) {
			if (message.isSelected()) {
				selectedMessages.add(message);
			}
		}
		return selectedMessages;
	}

	public boolean isSelectionMode() {
		return this.selectionMode;
	}

	public void setSelectionMode(boolean selectionMode) {
		// Every mode change first clears the selection flag on all messages, then rebinds all rows
		// so each picks up the new mode.
		clearSelection();
		this.selectionMode = selectionMode;
		notifyDataSetChanged();
	}

	@Override
	public int getItemLayout(int position) {
		return  R.layout.item_message;
	}
}
