/*
 * Declares the messages screen's views, two lists, their containers, an input area, a progress
 * dialog and an empty-state text, plus a MessageViewModel and a MessagesFragment variable.
 * Concrete subclasses implement both setters and the actual binding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.messages.MessageViewModel;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class MessagesBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected MessageViewModel viewModel;
    /**
     * Second variable beside viewModel; subclasses can reach the owning fragment through it.
     */
    @Nullable

    protected MessagesFragment fragment;
    // views
    @NonNull
    public final RecyclerView messagesList;
    @NonNull
    public final FrameLayout messagesContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout inputLayout;
    /**
     * A second RecyclerView, separate from messagesList, with its own container field
     * listContainer.
     */
    @NonNull
    public final RecyclerView searchResultsList;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Passes localFieldCount to ViewDataBinding and stores each view under the field of the same
     * position. Swapping two arguments of the same type would compile but bind the wrong view.
     */
    protected MessagesBinding(Object bindingComponent, android.view.View root, int localFieldCount, RecyclerView messagesList, FrameLayout messagesContainer, View divider, LinearLayout inputLayout, RecyclerView searchResultsList, FrameLayout listContainer, CommandProgressDialog progressDialog, TextView emptyText, FrameLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.messagesList = messagesList;
        this.messagesContainer = messagesContainer;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.searchResultsList = searchResultsList;
        this.listContainer = listContainer;
        this.progressDialog = progressDialog;
        this.emptyText = emptyText;
        this.emptyContainer = emptyContainer;
    }

    /**
     * null is accepted and detaches the fragment.
     */
    public abstract void setFragment(@Nullable MessagesFragment Fragment);

    /**
     * null is accepted and leaves nothing for the subclass to read.
     */
    public abstract void setViewModel(@Nullable MessageViewModel ViewModel);

}
