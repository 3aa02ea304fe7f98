/*
 * Debug screen that shows the Firebase Messaging token, an "lkid" value and the app log kept in
 * the injected SessionStore, and lets the user copy, share or reload them and clear the log.
 * onCreateView inflates the layout and binds the fragment itself as the layout's view model, so
 * the buttons call the DebugView methods. It then fills the three text views: the log and lkid
 * come straight from the store, and the token arrives later through onTokenFetched. logText holds
 * the token, statusText the lkid and infoText the log, and the copy and share methods read back
 * whatever those views currently show.
 */
package ru.dranovik.prizrak.screens.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DebugBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import app.core.session.SessionStore;

public class DebugFragment extends BaseFragment implements DebugView {

    /**
     * Set by DebugFragmentMembersInjector before onCreateView runs; every load and clear of the
     * log or lkid goes through it.
     */
    SessionStore logStore;

    private DebugBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_debug, container, false);
        binding.setViewModel(this);

        // This only starts the token request; its result lands in logText later, possibly after
        // the view has been returned.
        fetchToken();
        loadLkid();
        loadLog();

        return binding.getRoot();
    }

    /**
     * Completion callback for the token task. On failure it logs the message and the exception and
     * leaves logText unchanged.
     */
    private void onTokenFetched(Task<String> task) {
        if (!task.isSuccessful()) {
            Timber.e("Fetching FCM registration token failed");
            Timber.e(task.getException());
            return;
        }

        String token = task.getResult();
        // Log and toast
        Timber.d("Firebase Messaging token=%s", token);
        // The task can finish after the fragment is detached; with no context the token is only
        // logged, not shown.
        if (getContext() == null) {
            return;
        }
        binding.logText.setText(token);
        Toast.makeText(getContext(), "Token loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the stored log, then reloads it so infoText shows the now empty store instead of
     * stale text.
     */
    private void onClearConfirmed(DialogInterface dialogInterface, int i) {
        logStore.clearAppLog();
        loadLog();
    }

    /**
     * Wraps the text in an ACTION_SEND chooser, so the user picks the target app on each share.
     */
    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share of debug log");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(shareIntent, "Please select app for share"));
    }

    @Override public void copyToken() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever logText shows: the token once onTokenFetched has run, or the layout's
        // initial text before that.
        ClipData clip = ClipData.newPlainText("token", binding.logText.getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Token was copied to clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void copyLkid() {
        // скопировать lkid в буфер обмена
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("lkid", binding.statusText.getText().toString());
        if (clipboard!=null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "lkid was copied to clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only synchronous failures, such as getInstance throwing, are caught here; a failed token
     * task is reported through onTokenFetched instead.
     */
    @Override public void fetchToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenFetched(task));
        } catch (Exception e) {
            Timber.e("FirebaseMessaging failed");
            Toast.makeText(getContext(), "Token load failed", Toast.LENGTH_SHORT).show();
            Timber.e(e);
        }
    }

    @Override public void showClearDialog() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Clear log?")
                .setMessage("Are you sure you want to clear all debug log?")
                .setPositiveButton("Yes", (dialogInterface, i) -> onClearConfirmed(dialogInterface, i))
                .setNegativeButton("No", null)
                .show();
    }

    @Override public void shareToken() {
        shareText(binding.logText.getText().toString());
    }

    @Override public void shareLog() {
        shareText(binding.infoText.getText().toString());
    }

    @Override public void loadLog() {
        // Replaces the whole view text with the store's current log on every call.
        binding.infoText.setText(logStore.getAppLog());
        Toast.makeText(getContext(), "Log loaded", Toast.LENGTH_SHORT).show();
    }

    @Override public void shareLkid() {
        shareText(binding.statusText.getText().toString());
    }

    @Override public void loadLkid() {
        binding.statusText.setText(logStore.getLkId());
        Toast.makeText(getContext(), "lkid loaded", Toast.LENGTH_SHORT).show();
    }

}
