package ru.dranovik.prizrak.screens.track.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The list adapters of this package: each row is a data-binding layout chosen by its item, and
 * gets the device, the listener and the item under the variable ids its binding class reads.
 */
abstract class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.Holder> {
    private static final int VARIABLE_LISTENER = 25;
    private static final int VARIABLE_ITEM = 36;
    private static final int VARIABLE_DEVICE = 51;

    private final Device device;
    private final Object listener;
    private final List items;

    BindingListAdapter(Device device, Object listener, List items) {
        this.device = device;
        this.listener = listener;
        this.items = items;
    }

    /**
     * The layout of the row at the position.
     */
    abstract int getLayout(int position);

    public List getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayout(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int layout) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(VARIABLE_DEVICE, device);
        holder.binding.setVariable(VARIABLE_LISTENER, listener);
        holder.binding.setVariable(VARIABLE_ITEM, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
