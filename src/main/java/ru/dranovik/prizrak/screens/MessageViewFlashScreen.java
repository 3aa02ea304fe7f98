package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment;

/**
 * Opens one message by id, with the highlight flag passed as given.
 */
public class MessageViewFlashScreen extends c_2 {

	long messageId;
	boolean highlight;

	public MessageViewFlashScreen(long messageId, boolean highlight) {

		this.messageId = messageId;
		this.highlight = highlight;
	}

	@Override
	public Fragment c() {

		// Arguments are passed in constructor order: messageId, then highlight.
		return MessageViewFlashFragment.newInstance(messageId, highlight);
	}

}
