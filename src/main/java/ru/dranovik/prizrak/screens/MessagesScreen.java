package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;

/**
 * Opens the message list; each c() call returns a new fragment.
 */
public class MessagesScreen extends c_2 {

	@Override
	public Fragment c() {

		return new MessagesFragment();
	}

}
