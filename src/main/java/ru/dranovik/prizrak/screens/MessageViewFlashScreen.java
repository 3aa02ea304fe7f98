/*
 * Route to the flash message view for one message id and highlight flag, both passed unchanged by
 * createFragment() to MessageViewFlashFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment;

public class MessageViewFlashScreen extends RouterScreen {

	long messageId;
	boolean highlight;

	public MessageViewFlashScreen(long messageId, boolean highlight) {

		this.messageId = messageId;
		this.highlight = highlight;
	}

	@Override
	public Fragment createFragment() {

		return MessageViewFlashFragment.newInstance(messageId, highlight);
	}

}
