package ru.dranovik.prizrak.screens.messageflash;

import ru.dranovik.prizrak.screens.messages.model.MessageFlashItem;

/**
 * Callback for a tap on one flash item, which receives that item.
 */
public interface MessageFlashItemClickListener {
	void onFlashItemClick(MessageFlashItem item);
}
