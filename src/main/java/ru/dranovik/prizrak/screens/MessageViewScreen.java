package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;

/**
 * Opens one message by id; the id is fixed at construction.
 */
public class MessageViewScreen extends c_2 {

	long messageId;

	public MessageViewScreen(long messageId) {

		this.messageId = messageId;
	}

	@Override
	public Fragment c() {

		return MessageViewFragment.newInstance(messageId);
	}

}
