/*
 * Binds a list of SimInfo entries to item_sim rows and gives each row the selection listener and
 * the currently selected slot index.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimInfo;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class SimSelectAdapter extends ObjectListAdapter {
    private SimSelectListener listener;
    private int selectedSlot;

    public SimSelectAdapter(SimSelectListener listener, List<SimInfo> simStates) {
        // The list is copied into an array here, so later changes to simStates do not reach the
        // adapter.
        super(simStates.toArray());
        this.listener = listener;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(25, listener);
        // selectedSlot stays 0 until setSelectedSlot is called.
        holder.binding.setVariable(182, selectedSlot);
    }

    public void setSelectedSlot(int selectedSlot) {
        this.selectedSlot = selectedSlot;
        // Rebinds every row so that each row can compare its own slot with the new selection.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_sim;
    }
}
