/*
 * Lists the stored messages in two lists, pinned (sticky) and regular, each with its own adapter.
 * Tapping a message opens type 2 in the flash viewer and any other type in the standard viewer.
 * The regular list has a selection mode, entered by a long press and mirrored in the injected view
 * model's secondaryFlag, in which taps toggle selection. deleteSelected removes the chosen
 * messages from the holder and rebuilds both lists. popBack leaves selection mode before it leaves
 * the screen.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.MessagesBinding;
import ru.dranovik.prizrak.screens.MessageViewFlashScreen;
import ru.dranovik.prizrak.screens.MessageViewScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.messageflash.MessageActionListener;
import ru.dranovik.prizrak.screens.messageflash.MessagesAdapter;
import ru.dranovik.prizrak.screens.messages.MessageViewModel;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public class MessagesFragment extends BaseAppAuthorizedFragment {

    MessageViewModel selectionState;

    AppRouter router;

    MessagesHolder messagesHolder;

    TelematicsRepository session6;

    private MessagesBinding binding;
    private MessagesAdapter regularAdapter;
    private MessagesAdapter pinnedAdapter;

    /**
     * Listener for the pinned list: taps navigate, and long presses return false so they are not
     * consumed.
     */
    private final MessageActionListener clickListener = new MessageActionListener() {

        @Override
        public void onItemClick(Message message) {
            if (2 == message.getType()) {
                // Opened with sticky set to false, so the flash viewer marks the message read
                // rather than only shown.
                router.replace(new MessageViewFlashScreen(message.getId(), false));
            } else {
                router.replace(new MessageViewScreen(message.getId()));
            }
        }

        @Override
        public boolean onItemLongClick(View view, Message item) {
            return false;
        }

    };

    /**
     * Listener for the regular list. A long press can start selection mode, and after that taps
     * toggle items.
     */
    private final MessageActionListener longPressListener = new MessageActionListener() {

        @Override
        public void onItemClick(Message item) {
            // In selection mode a tap flips the item's selected state, and otherwise it navigates
            // the same way as the pinned listener.
            if (selectionState.secondaryFlag.get()) {
                item.setSelected(!item.isSelected());
            } else {
                if (2 == item.getType()) {
                    router.replace(new MessageViewFlashScreen(item.getId(), false));
                } else {
                    router.replace(new MessageViewScreen(item.getId()));
                }
            }
            // The adapter is refreshed after either branch, so a toggled checkmark is redrawn.
            regularAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean onItemLongClick(View view, Message item) {
            // Selection mode starts only when the regular list holds at least one deletable
            // message. Returning true consumes the long press.
            if (regularAdapter != null && hasSelectedItems((List<Message>) regularAdapter.getItems())) {
                selectionState.secondaryFlag.set(true);
                regularAdapter.setSelectionMode(true);
                return true;
            }
            return false;
        }

    };

    /**
     * Returns true on the first deletable item, whether or not it is selected, and an empty list
     * gives false.
     */
    private boolean hasSelectedItems(List<Message> items) {
        for (Message message : items) {
            if (message.isDeletable()) return true;
        }
        return false;
    }

    /**
     * Each call makes new adapters from the holder's current messages. An empty list is hidden
     * together with its container instead of getting an adapter.
     */
    private void updateLists() {
        List<Message> regularItems = new ArrayList<>();
        List<Message> pinnedItems = new ArrayList<>();
        Timber.d("Messages: %s", messagesHolder.getMessages());
        for (Message message : messagesHolder.getMessages()) {
            if (message.isSticky()) {
                pinnedItems.add(message);
            } else {
                regularItems.add(message);
            }
        }

        if (pinnedItems.size() > 0) {
            binding.messagesList.setVisibility(View.VISIBLE);
            binding.messagesContainer.setVisibility(View.VISIBLE);
            pinnedAdapter = new MessagesAdapter(pinnedItems, clickListener);
            binding.messagesList.setAdapter(pinnedAdapter);
        } else {
            binding.messagesList.setVisibility(View.GONE);
            binding.messagesContainer.setVisibility(View.GONE);
        }

        if (regularItems.size() > 0) {
            binding.searchResultsList.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.VISIBLE);
            regularAdapter = new MessagesAdapter(regularItems, longPressListener);
            binding.searchResultsList.setAdapter(regularAdapter);
        } else {
            binding.searchResultsList.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
        }
        // The input layout is visible only when both lists are empty.
        binding.inputLayout.setVisibility((pinnedItems.size() > 0 || regularItems.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void popBack() {
        // Back first leaves selection mode and clears the shared flag, and only a second back
        // press leaves the screen.
        if (regularAdapter != null && regularAdapter.isSelectionMode()) {
            selectionState.secondaryFlag.set(false);
            regularAdapter.setSelectionMode(false);
        } else {
            super.popBack();
        }
    }

    /**
     * Needs regularAdapter to exist. With nothing selected, nothing changes and selection mode
     * stays on.
     */
    public void deleteSelected() {
        List<Message> selectedItems = regularAdapter.getSelectedMessages();
        if (!selectedItems.isEmpty()) {
            selectionState.secondaryFlag.set(false);
            regularAdapter.setSelectionMode(false);

            for (Message message: selectedItems) {
                messagesHolder.remove(message);
            }
            // Rebuilding after removal replaces both adapters, so the deleted messages disappear
            // from the lists.
            updateLists();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_messages, container, false);
        binding.setViewModel(selectionState);
        binding.setFragment(this);

        // Devices go to the holder before updateLists reads its messages.
        messagesHolder.setDevices(session6.devices());

        updateLists();

        return binding.getRoot();
    }

    /**
     * Does nothing after login, so the lists are built only in onCreateView and after deletions.
     */
    @Override
    public void onLoggedIn() {
    }

}
