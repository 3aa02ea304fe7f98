package ru.dranovik.prizrak.screens.messages.model.handler;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

/**
 * Hands the sticky messages of the current device to its listener, which opens each of them.
 * A message stops being sticky once shown (MessagesHolder.markShown).
 */
public class StickyMessageHandler {

    public interface StickyMessagesListener {
        void onStickyMessages(List<Message> messages);
    }

    private final MessagesHolder holder;
    private StickyMessagesListener listener;

    public StickyMessageHandler(MessagesHolder holder) {
        this.holder = holder;
    }

    public void setListener(StickyMessagesListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is handed on when no message is sticky or no listener is set.
     */
    public void refresh() {
        List<Message> sticky = new ArrayList<>();
        for (Message message : holder.getMessages()) {
            if (message.isSticky()) {
                sticky.add(message);
            }
        }
        if (!sticky.isEmpty() && listener != null) {
            listener.onStickyMessages(sticky);
        }
    }
}
