package ru.dranovik.prizrak.screens.messageflash;

import android.view.View;

import ru.dranovik.prizrak.screens.messages.model.Message;

/**
 * Callbacks for tapping or long-pressing a message; a long press also passes the view and returns
 * a boolean.
 */
public interface MessageActionListener {
	void onItemClick(Message message);
	boolean onItemLongClick(View view, Message message);
}
