/*
 * Shows a message of type 2 as a swipeable pager of flash items with a dot indicator under it.
 * onCreateView inflates the binding, hands the repository's devices to the shared messages holder
 * and then calls showFlashItems. showFlashItems looks the message up by the id that newInstance
 * stored in the arguments, and marks it shown or read depending on the sticky argument. Tapping a
 * flash item goes through the item listener to openLink, which opens the item's target URL with an
 * ACTION_VIEW intent.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.MessageViewFlashBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.panel.SimplePageChangeListener;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashAdapter;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashItemClickListener;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessageFlashItem;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public class MessageViewFlashFragment extends BaseAppControlServiceFragment {

    MessagesHolder messagesHolder;

    TelematicsRepository session4;

    private MessageViewFlashBinding binding;

    /**
     * Given to each adapter that showFlashItems builds, so every tapped item is routed to
     * openLink.
     */
    private MessageFlashItemClickListener itemListener = (item) -> {
        openLink(item);
    };

    /**
     * Gives false when the fragment has no argument bundle, as well as when the sticky flag was
     * never stored.
     */
    private boolean isSticky() {
        if (getArguments() != null) {
            return getArguments().getBoolean("ARG_STICKY", false);
        }
        return false;
    }

    /**
     * An item without a target URL is ignored, so tapping it does nothing.
     */
    private void openLink(MessageFlashItem item) {
        if (item.getTargetUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTargetUrl())));
        }
    }

    /**
     * Keeps the id and the sticky flag in the argument bundle, which Android restores when it
     * re-creates the fragment.
     */
    public static MessageViewFlashFragment newInstance(long id, boolean sticky) {
        Bundle arguments = new Bundle();
        arguments.putLong("ARG_MESSAGE_ID", id);
        arguments.putBoolean("ARG_STICKY", sticky);
        MessageViewFlashFragment fragment = new MessageViewFlashFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Gives -1 both when there are no arguments and when the id key is absent, and the holder
     * lookup then receives -1.
     */
    private long getMessageId() {
        long messageId = -1;
        if (getArguments() != null) {
            messageId = getArguments().getLong("ARG_MESSAGE_ID", -1);
        }
        return messageId;
    }

    public void showFlashItems() {
        Message message = messagesHolder.getMessage(getMessageId());
        // Only type 2 is handled here. A missing message or any other type leaves the pager
        // without an adapter and the indicator as it was inflated.
        if (message != null && 2 == message.getType()) {
            // A sticky message is only marked shown, while any other message is marked read.
            if (isSticky()) {
                messagesHolder.markShown(message);
            } else {
                messagesHolder.markRead(message);
            }
            List<MessageFlashItem> flashItems = MessageFlashItem.fromMessage(message);

            MessageFlashAdapter adapter = new MessageFlashAdapter(getContext(), flashItems, itemListener);
            binding.messagePager.setAdapter(adapter);
            // Clearing the listeners first stops a repeated call from stacking several listeners,
            // so the indicator moves once per page change.
            binding.messagePager.clearOnPageChangeListeners();
            binding.messagePager.addOnPageChangeListener(new SimplePageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    binding.dotIndicator.onPageChange(i);
                }
            });
            binding.dotIndicator.setNoOfPages(flashItems.size());
            // With zero or one item the dots are hidden. For example, three items give three
            // visible dots and one item gives none.
            if (flashItems.size() < 2) {
                binding.dotIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_message_flash, container, false);
        binding.setFragment(this);

        // Devices go to the holder before the lookup in showFlashItems, and the binding must
        // already be assigned because showFlashItems writes to it.
        messagesHolder.setDevices(session4.devices());
        showFlashItems();

        return binding.getRoot();
    }

}
