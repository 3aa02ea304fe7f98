package ru.dranovik.prizrak.screens.swipe.adapter;

import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A base class of RecyclerView.Adapter for using DataBinding easily.<br/>
 */

public abstract class BindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<T>> {

    /**
     * Compared by identity in hasRealPayload, so any other payload object counts as real content,
     * even one that is equal to it.
     */
    private static final Object placeholder = new Object();

    private final OnRebindCallback rebindCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            // With no RecyclerView stored, or while it computes a layout, the callback returns true and
            // posts no change.
            if (recyclerView == null || recyclerView.isComputingLayout()) {
                return true;
            }

            int position = recyclerView.getChildAdapterPosition(binding.getRoot());

            // When the position is -1 the callback returns true. Otherwise it queues a placeholder-only
            // change for that position and returns false.
            if (position == -1) {
                return true;
            } else {
                BindingAdapter.this.notifyItemChanged(position, placeholder);
                return false;
            }
        }
    };
    private RecyclerView recyclerView;

    @Override
    public final void onBindViewHolder(final BindingViewHolder<T> holder, int position) {
        // This method is final and always throws, so subclasses have to bind through bindItem,
        // which the payload overload below calls.
        throw new IllegalArgumentException("just overridden to make final.");
    }

    //区分payload是否有真正内容
    private boolean hasRealPayload(List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload != placeholder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(final BindingViewHolder<T> holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. A list holding only placeholders skips
        // bindItem.
        if (payloads.isEmpty() || hasRealPayload(payloads)) {
            bindItem(holder, position, payloads);
        }
        // Runs on every bind, including binds that carried only placeholders.
        holder.binding.executePendingBindings();
    }

    @Override
    public BindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<T> bindingViewHolder = BindingViewHolder.create(parent, viewType);
        // Every holder created here shares the same callback instance.
        bindingViewHolder.binding.addOnRebindCallback(rebindCallback);
        return bindingViewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemLayout(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cleared so the rebind callback returns true and posts nothing after detaching.
        this.recyclerView = null;
    }

    protected abstract void bindItem(final BindingViewHolder<T> holder, int position, List<Object> payloads);

    public abstract int getItemLayout(int position);
}
