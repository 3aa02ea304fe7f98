package ru.dranovik.prizrak.screens.swipe.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ObjectListAdapter
        extends BindingAdapter {

    /**
     * A synchronized list, because DeviceAdapter reads it through getItems as its own typed list.
     */
    private List<Object> items = Collections.synchronizedList(new ArrayList<>());

    public ObjectListAdapter(Object... objects) {
        Collections.addAll(this.items, objects);
        // skip null and empty-list arguments
        items.removeAll(Collections.singleton(null));
        // Any argument that is an empty List is equal to this one, so all empty lists are dropped.
        items.removeAll(Collections.singleton(new ArrayList<>()));
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int index, List payloads) {
        holder.binding.setVariable(36, items.get(index));
    }

    public void addItem(Object item) {
        items.add(item);
        // After the append, size()-1 is the index of the new item.
        notifyItemInserted(items.size() - 1);
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    public Object getItems() {
        // Returns the backing list itself. Changes made through it are not followed by a call to
        // notifyItemInserted().
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
