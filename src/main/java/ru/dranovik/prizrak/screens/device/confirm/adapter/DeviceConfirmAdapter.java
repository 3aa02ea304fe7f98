/*
 * Lists devices in a recycler, binding each one into the item_device_confirm layout through the
 * shared object-list adapter base.
 */
package ru.dranovik.prizrak.screens.device.confirm.adapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceConfirmAdapter extends ObjectListAdapter {

    public DeviceConfirmAdapter(List<Device> devices) {
        // toArray takes a snapshot, so later changes to the passed list are not seen by the
        // adapter.
        super(devices.toArray());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        // Adds nothing to the base binding.
        super.bindItem(holder, position, payloads);
    }

    @Override
    public int getItemLayout(int i) {
        return R.layout.item_device_confirm;
    }
}
