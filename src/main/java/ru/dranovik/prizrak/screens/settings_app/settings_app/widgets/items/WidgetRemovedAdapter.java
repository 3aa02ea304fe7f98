/*
 * Shows a list of WidgetItem entries as item_widget_removed rows, each bound to the shared
 * WidgetListener. Unlike SelectableWidgetAdapter, it reports no selection changes. It adds an item
 * only when no item with the same id is present, and it removes items with a targeted
 * notification.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items;

import java.util.List;

import util.log.Logger;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class WidgetRemovedAdapter extends ObjectListAdapter {

    private WidgetListener listener;

    public WidgetRemovedAdapter(WidgetListener listener, List<WidgetItem> removedItems ) {
        super(removedItems.toArray());
        this.listener = listener;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(25, listener);
    }

    public void addWidget (WidgetItem item) {
        if ( ! ((List<WidgetItem>)getItems()).contains(item) ) {
            super.addItem(item);
        }
    }

    /**
     * An item that is not in the list gives index -1, so only the wrong-position message is
     * logged.
     */
    public void removeWidget( WidgetItem item ) {
        final int pos = ((List<WidgetItem>)getItems()).indexOf(item);
        if ( pos >= 0 && pos < getItemCount() ) {
            Logger.log("removeItem %d", pos);
            ((List<WidgetItem>)getItems()).remove(pos);
            notifyItemRemoved(pos);
        } else {
            Logger.log("removeItem wrong position %d", pos);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_widget_removed;
    }
}
