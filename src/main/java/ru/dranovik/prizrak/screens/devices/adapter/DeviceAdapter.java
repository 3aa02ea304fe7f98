/*
 * Shows DeviceItem rows in the item_device layout and gives each row's binding the click listener
 * in addition to the item that ObjectListAdapter binds. updateState changes one item's connection
 * state in place and redraws the list.
 */
package ru.dranovik.prizrak.screens.devices.adapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class DeviceAdapter extends ObjectListAdapter {

    private DeviceClickListener listener;

    public DeviceAdapter(DeviceClickListener listener, List<DeviceItem> deviceItems) {
        // The items are copied into the parent's own list, and null entries are dropped there.
        super(deviceItems.toArray());
        this.listener = listener;
        List<DeviceItem> items = (List<DeviceItem>) getItems();
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int index, List payloads) {
        // The parent binds the item first, then the listener variable is set on the same binding.
        super.bindItem(holder, index, payloads);
        holder.binding.setVariable(25, listener);
    }

    public void updateState(Long id, ConnectionState state) {
        List<DeviceItem> deviceItems = (List<DeviceItem>) getItems();
        for (DeviceItem deviceItem : deviceItems) {
            // id must not be null. Only the first item with a matching id is updated. If none
            // matches, nothing changes and nothing is redrawn.
            if (id.equals(deviceItem.getId())) {
                deviceItem.setState(state);
                // notifyDataSetChanged rebinds every visible row, not just the changed one.
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_device;
    }

}
