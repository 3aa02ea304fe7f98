/*
 * Checks how MessageViewFlashFragment changes a message's sticky and unread flags. Each test
 * builds a MessagesHolder over AppPreferences, and a TelematicsRepository whose two base URLs
 * point at a closed local port. It adds a message through flash, then opens the fragment by
 * calling onCreateView directly after setting the holder and the repository by hand, so no
 * activity or injection scope is involved.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

@RunWith(RobolectricTestRunner.class)
public class MessageStateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MessagesHolder holder = new MessagesHolder(new AppPreferences(app));
    private final SessionStore store = new SessionStore(app);
    private final TelematicsRepository repository =
            new TelematicsRepository(app, new PhoneCache(store), store, "http://127.0.0.1:1/", "http://127.0.0.1:1/", null);

    /** An unread, sticky message of the picture-pager kind (2). */
    private Message flash(long id) {
        // Carries one picture, a.png, with a single empty string in each of the two lists that
        // follow it.
        Message message = new Message(id, 2, "Tariff", null, true, true, false, true, null,
                Arrays.asList("a.png"), Arrays.asList(""), Arrays.asList(""));
        holder.add(message);
        return message;
    }

    private void openFlash(long id, boolean sticky) {
        MessageViewFlashFragment fragment = MessageViewFlashFragment.newInstance(id, sticky);
        // Both dependencies must be assigned before onCreateView, which is where the fragment acts
        // on the message.
        fragment.messagesHolder = holder;
        fragment.session4 = repository;
        fragment.onCreateView(LayoutInflater.from(app), null, null);
    }

    /** Shown by itself at start, a sticky message only stops being sticky; opened from the list, it is read. */
    @Test
    public void flashMessageIsShownOnceAndReadFromTheList() {
        Message message = flash(1);
        openFlash(1, true);
        assertFalse(holder.getMessage(1).isSticky());
        assertTrue(holder.getMessage(1).isUnread());

        // The second open is not sticky, and this open is what clears the unread flag.
        openFlash(1, false);
        // The assertion reads the local instance rather than calling getMessage, so it holds only
        // if the holder keeps that same object.
        assertFalse(message.isUnread());
    }
}
