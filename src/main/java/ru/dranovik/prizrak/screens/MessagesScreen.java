package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;

/**
 * Opens the message list; each createFragment() call returns a new fragment.
 */
public class MessagesScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new MessagesFragment();
	}

}
