/*
 * Route to the message view for one message id, stored at construction and passed unchanged to
 * MessageViewFragment.newInstance on each createFragment() call.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;

public class MessageViewScreen extends RouterScreen {

	long messageId;

	public MessageViewScreen(long messageId) {

		this.messageId = messageId;
	}

	@Override
	public Fragment createFragment() {

		return MessageViewFragment.newInstance(messageId);
	}

}
